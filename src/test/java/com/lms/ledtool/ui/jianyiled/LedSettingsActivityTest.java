/*
 * Robolectric tests with native graphics that drive LedSettingsActivity. Typing into the first
 * field of the preferences container sets the marquee text and the EZLedView preview. Lit lamps
 * are measured by drawing the preview into a bitmap and counting its red pixels, which lets the
 * test compare round and square lamps and check that the full-screen dialog draws the same
 * picture. A second test checks that colour-bar taps recolour the text or the background,
 * depending on which button opened the bar.
 */
package com.lms.ledtool.ui.jianyiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lms.ledtool.R;
import com.lms.ledtool.newcode.MarqueeSurfaceView;
import com.lms.ledtool.testutil.ColourBar;
import com.lms.ledtool.ui.led.EZLedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedSettingsActivityTest {

    /**
     * Draws the view at its measured size into a new bitmap and counts pixels exactly equal to
     * opaque Color.RED. Both sides are clamped to at least 1 because createBitmap rejects a zero
     * width or height. Anti-aliased edge pixels are not exact red, so the count compares only
     * fully lit lamp area.
     */
    private static int redPixels(EZLedView led) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, led.getMeasuredWidth()), Math.max(1, led.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        led.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void simpleLedPreviewsTheTypedTextAndShowsItFullScreenAsLedDots() {
        LedSettingsActivity activity = Robolectric.buildActivity(LedSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LedSettingsActivity.class)).setup().get();
        LinearLayout prefs = activity.findViewById(R.id.pref_container);
        ((EditText) prefs.getChildAt(0)).setText("HI");
        assertEquals("HI", ((MarqueeSurfaceView) activity.findViewById(R.id.marquee_surface)).getText());
        EZLedView preview = activity.findViewById(R.id.ledView);
        // A MeasureSpec of 0 is UNSPECIFIED, so the view reports the size it wants. Without this
        // call the measured size stays 0 and redPixels would draw into a 1×1 bitmap.
        preview.measure(0, 0);
        int round = redPixels(preview);
        assertTrue(round > 0);

        // square lamps light more of each cell than round ones
        activity.findViewById(R.id.rb_square).performClick();
        // The same preview is drawn again after the shape change, so a larger count can only come
        // from the square lamps.
        assertTrue(redPixels(preview) > round);
        activity.findViewById(R.id.full_screen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EZLedView shown = dialog.findViewById(R.id.ledView);
        shown.measure(0, 0);
        // The dialog's view is measured the same way, so an equal width and an equal red count
        // mean the same text and lamp shape are shown full screen.
        assertEquals(preview.getMeasuredWidth(), shown.getMeasuredWidth());
        assertEquals(redPixels(preview), redPixels(shown));
        // A tap on the full-screen LED view closes the dialog.
        shown.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTapOnTheColourBarColoursTheTextAndTheBackground() {
        LedSettingsActivity activity = Robolectric.buildActivity(LedSettingsActivity.class).setup().get();
        MarqueeSurfaceView marquee = activity.findViewById(R.id.marquee_surface);
        activity.findViewById(R.id.string_background).performClick();
        // Clicking string_background first makes this tap set the text colour; clicking
        // led_background below makes the next tap set the background instead.
        ColourBar.tapMiddle();
        assertEquals(Color.CYAN, marquee.getTextColor());
        activity.findViewById(R.id.led_background).performClick();
        ColourBar.tapMiddle();
        assertEquals(Color.CYAN, marquee.getBgColor());
    }
}
