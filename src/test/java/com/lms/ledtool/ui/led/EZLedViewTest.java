/*
 * Tests how EZLedView turns an image or text into a grid of lamp colours held in mDots, mColumns
 * and mRows. In image mode each lamp takes the pixel at the centre of its cell. In text mode lamps
 * are either off or the LED colour, wider spacing leaves fewer columns, and empty text leaves no
 * lamps.
 */
package com.lms.ledtool.ui.led;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EZLedViewTest {

    @Test
    public void eachLampTakesThePixelAtItsCellCentre() {
        EZLedView led = new EZLedView(RuntimeEnvironment.getApplication());
        // A 6×2 image: columns 0–1 are red, 2–3 are blue and 4–5 are transparent (0).
        Bitmap image = Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888);
        image.setPixels(new int[]{Color.RED, Color.RED, Color.BLUE, Color.BLUE, 0, 0,
                Color.RED, Color.RED, Color.BLUE, Color.BLUE, 0, 0}, 0, 6, 0, 0, 6, 2);
        // With radius 1 and no gap, the expected 3×1 grid means each cell is 2 px square. The cell
        // centres then land on red, blue and transparent pixels.
        led.setLedRadius(1);
        led.setLedSpace(0);
        led.setLedTextSize(2);
        led.setImage(image);
        led.setContentType(EZLedView.CONTENT_TYPE_IMAGE);
        assertEquals(3, led.mColumns);
        assertEquals(1, led.mRows);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE, 0}, led.mDots);
        led.measure(0, 0);
        // The measured width is 3 columns × 2 px = 6.
        assertEquals(6, led.getMeasuredWidth());

        // text lamps take the LED colour; bigger lamps and gaps mean fewer of them
        led.setContentType(EZLedView.CONTENT_TYPE_TEXT);
        led.setLedColor(Color.GREEN);
        led.setLedTextSize(60);
        led.setText("W");
        int columns = led.mColumns;
        boolean lit = false;
        for (int dot : led.mDots) {
            // Every text lamp is either off (0) or the LED colour, and the check after the loop
            // requires at least one lamp to be lit.
            assertTrue(dot == 0 || dot == Color.GREEN);
            lit |= dot == Color.GREEN;
        }
        assertTrue(lit);
        led.setLedSpace(6);
        // A 6 px gap widens each cell, so the same text needs fewer columns.
        assertTrue(led.mColumns < columns);
        led.setText("");
        assertEquals(0, led.mDots.length);
    }
}
