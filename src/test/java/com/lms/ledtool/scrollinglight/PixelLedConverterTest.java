/*
 * Checks PixelLedConverter in two steps. fromBitmap turns a small picture into a LedPixelMatrix
 * under each of colour modes 0 to 7 at threshold 128. toPreviewBitmap renders such a matrix as a
 * block picture. The first row of the test picture holds five sample pixels, and each mode is
 * judged by the five dots it makes from them. The other tests check that the matrix keeps the
 * background, shape, glow and size arguments, that a width or height of 7 is refused, and how the
 * preview scales dots, paints them over the background and returns null.
 */
package com.lms.ledtool.scrollinglight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelLedConverterTest {

    /**
     * The LED colour, used for lit dots in the modes that light a single colour rather than the
     * source's own.
     */
    private static final int LED = 0xFFFF0000;
    private static final int BG = 0xFF333333;
    /**
     * Column positions of the sample pixels in the first row.
     */
    private static final int CLEAR = 0, WHITE = 1, OPAQUE_DARK = 2, ORANGE = 3, FAINT_DARK = 4;

    /** An 8 × 8 picture whose first row holds: clear, white, opaque dark, orange (lum 124), faint dark (alpha 100). */
    private static Bitmap picture() {
        // The other 59 entries stay 0, which makes them fully transparent.
        int[] colors = new int[64];
        colors[WHITE] = Color.WHITE;
        colors[OPAQUE_DARK] = Color.rgb(10, 10, 10);
        colors[ORANGE] = Color.rgb(200, 100, 50);
        colors[FAINT_DARK] = Color.argb(100, 10, 10, 10);
        return Bitmap.createBitmap(colors, 8, 8, Bitmap.Config.ARGB_8888);
    }

    /** The first row's five dots in one colour mode, threshold 128. */
    private static int[] row(int colorMode) {
        // Arguments after the threshold are the LED colour, background, shape 2, glow on and dot
        // size 0; the next test checks these against the matrix getters.
        LedPixelMatrix m = PixelLedConverter.fromBitmap(picture(), 8, 8, colorMode, 128, LED, BG, 2, true, 0);
        return new int[]{m.getPixel(CLEAR, 0), m.getPixel(WHITE, 0), m.getPixel(OPAQUE_DARK, 0), m.getPixel(ORANGE, 0),
                m.getPixel(FAINT_DARK, 0)};
    }

    private static void assertRow(String mode, int[] expected, int[] actual) {
        for (int i = 0; i < expected.length; i++) {
            // Comparing hex strings makes a failure print readable ARGB values.
            assertEquals(mode + " dot " + i, Integer.toHexString(expected[i]), Integer.toHexString(actual[i]));
        }
    }

    @Test
    public void eachColourModeLightsTheDotsByItsRuleAndNearlyClearPixelsStayOff() {
        int dark = Color.rgb(10, 10, 10);
        // Of the samples, only white reaches 128; orange's 124 falls just short.
        assertRow("B/W: lit at or above the threshold", new int[]{0, LED, 0, 0, 0}, row(0));
        assertRow("colour: own colour; dark only off when also faint", new int[]{0, Color.WHITE, dark, Color.rgb(200, 100, 50), 0}, row(1));
        assertRow("grey", new int[]{0, Color.WHITE, dark, Color.rgb(124, 124, 124), dark}, row(2));
        // Every dot whose luminance is 128 or less lights, faint dark included, but the clear
        // pixel stays off.
        assertRow("inverted: lit at or below the threshold", new int[]{0, 0, LED, LED, LED}, row(3));
        assertRow("red channel", new int[]{0, Color.RED, Color.rgb(10, 0, 0), Color.rgb(200, 0, 0), Color.rgb(10, 0, 0)}, row(4));
        assertRow("green channel", new int[]{0, Color.GREEN, Color.rgb(0, 10, 0), Color.rgb(0, 100, 0), Color.rgb(0, 10, 0)}, row(5));
        assertRow("blue channel", new int[]{0, Color.BLUE, Color.rgb(0, 0, 10), Color.rgb(0, 0, 50), Color.rgb(0, 0, 10)}, row(6));
        int dim = Color.rgb(50, 50, 50);
        // Orange (200, 100, 50) keeps only red, the one channel at or above 128. Dots with every
        // channel below it become the dim grey, while clear stays 0.
        assertRow("high contrast: each channel on or off, all-off dimmed", new int[]{0, Color.WHITE, dim, Color.RED, dim}, row(7));
    }

    @Test
    public void theMatrixKeepsTheEditorsLookAndTooFewDotsAreRefused() {
        LedPixelMatrix m = PixelLedConverter.fromBitmap(picture(), 8, 8, 0, 128, LED, BG, 2, true, 0);
        assertEquals(BG, m.getBackgroundColor());
        assertEquals("shape index → pixel shape", 2, m.getPixelShape());
        assertTrue("glow effect → glow enabled", m.isGlowEnabled());
        assertEquals("dot size → pixel size", 0, m.getPixelSize());

        // Dimensions of 7 × 8 and then 8 × 7 must both be refused.
        assertThrows(IllegalArgumentException.class,
                () -> PixelLedConverter.fromBitmap(picture(), 7, 8, 0, 128, LED, BG, 0, false, 1));
        assertThrows(IllegalArgumentException.class,
                () -> PixelLedConverter.fromBitmap(picture(), 8, 7, 0, 128, LED, BG, 0, false, 1));
    }

    @Test
    public void thePreviewDrawsEachLitDotAsABlockOnTheBackgroundAndNeedsTwoPixelDots() {
        LedPixelMatrix m = PixelLedConverter.fromBitmap(picture(), 8, 8, 0, 128, LED, BG, 0, false, 1);
        // At 3 pixels per dot, 8 dots give 24 pixels on each side.
        Bitmap preview = PixelLedConverter.toPreviewBitmap(m, 3);
        assertEquals(24, preview.getWidth());
        assertEquals(24, preview.getHeight());
        // x / 3 turns a pixel column into its dot index. The check covers dots 0 and 1 of row 0
        // and expects the LED colour only for the white one.
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 3; y++) {
                assertEquals("dot " + x / 3, x / 3 == WHITE ? LED : BG, preview.getPixel(x, y));
            }
        }
        // Pixel (3, 3) belongs to dot (1, 1); the picture's second row is all clear, so the
        // background shows there.
        assertEquals(BG, preview.getPixel(3, 3));
        // Dot size 1 gives no preview, and neither does a null matrix.
        assertNull(PixelLedConverter.toPreviewBitmap(m, 1));
        assertNull(PixelLedConverter.toPreviewBitmap(null, 5));
    }
}
