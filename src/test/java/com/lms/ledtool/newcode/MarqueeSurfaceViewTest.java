/*
 * Drives MarqueeSurfaceView by hand, calling step with elapsed milliseconds and drawFrame onto a
 * bitmap. The first test follows the text's x offset as it scrolls left or right and wraps around
 * the 1000-pixel-wide view. The second test reads pixels to check the plain, rainbow and flashing
 * backgrounds and the flash colour index.
 */
package com.lms.ledtool.newcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeSurfaceViewTest {

    /**
     * The 1000 by 200 layout fixes the width the offsets wrap at, and speed 1000 moves the offset
     * one pixel per millisecond, so step(100) moves it 100 pixels.
     */
    private static MarqueeSurfaceView marquee(String text) {
        MarqueeSurfaceView view = new MarqueeSurfaceView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 200);
        view.setText(text);
        view.setSpeed(1000);
        return view;
    }

    /**
     * Rebuilds the text width from an anti-aliased paint at the view's text size, so the wrap
     * points can be computed.
     */
    private static float textWidth(MarqueeSurfaceView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(view.getTextSize());
        return paint.measureText(view.getText());
    }

    @Test
    public void textEntersFromOneSideAndComesBackAfterLeavingTheOther() {
        MarqueeSurfaceView left = marquee("LED");
        left.step(100);
        // Leftward scrolling starts at the right edge, 1000, and step(100) takes it to 900.
        assertEquals(900f, left.mOffsetX, 0.01f);
        float tw = textWidth(left);
        // gone past the left edge: back at the right edge
        left.step((long) ((900 + tw) + 1));
        assertEquals(1000f, left.mOffsetX, 0.01f);
        // With scrolling off, step leaves the offset where it is.
        left.setScrolling(false);
        left.step(100);
        assertEquals(1000f, left.mOffsetX, 0.01f);

        MarqueeSurfaceView right = marquee("LED");
        right.setReverse(true);
        right.step(100);
        // Reversed, the text starts just hidden at -tw, and 100 ms moves it to -tw + 100.
        assertEquals(-tw + 100, right.mOffsetX, 0.01f);
        // Another 1000 + tw pixels take it to 1100, past the right edge, so it wraps back to -tw.
        right.step((long) (1000 + tw));
        assertEquals(-tw, right.mOffsetX, 0.01f);
    }

    @Test
    public void backgroundIsPlainRainbowOrFlashing() {
        MarqueeSurfaceView view = marquee("");
        view.setBgColor(Color.BLUE);
        Bitmap frame = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        view.drawFrame(new Canvas(frame));
        // With blank text the plain background colour fills the sampled pixel.
        assertEquals(Color.BLUE, frame.getPixel(50, 10));

        view.setRainbow(true);
        view.drawFrame(new Canvas(frame));
        // the rainbow starts red at the left edge
        assertEquals(255, Color.red(frame.getPixel(0, 10)));
        assertEquals(0, Color.blue(frame.getPixel(0, 10)));

        // flashing wins over the rainbow and changes colour every FLASH_MS
        view.setFlash(true);
        // FLASH_MS - 1 ms is one short of the first switch, so FLASH_COLORS[0] still fills the
        // frame; one more millisecond moves to index 1.
        view.step(MarqueeSurfaceView.FLASH_MS - 1);
        view.drawFrame(new Canvas(frame));
        assertEquals(MarqueeSurfaceView.FLASH_COLORS[0], frame.getPixel(50, 10));
        view.step(1);
        view.drawFrame(new Canvas(frame));
        assertEquals(MarqueeSurfaceView.FLASH_COLORS[1], frame.getPixel(50, 10));
        // Starting from index 1, length - 1 more full periods advance the index through the array
        // and wrap it to 0.
        for (int i = 1; i < MarqueeSurfaceView.FLASH_COLORS.length; i++) {
            view.step(MarqueeSurfaceView.FLASH_MS);
        }
        assertEquals(0, view.mFlashIndex);
    }
}
