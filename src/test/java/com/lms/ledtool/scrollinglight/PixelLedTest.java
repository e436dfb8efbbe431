/*
 * Follows a picture from the pixel LED editor to the full-screen display. A content URI is
 * registered that serves a PNG with a red stripe. The picked result goes to the editor, and the
 * test waits for its background conversion and checks the dot preview. Then the full-screen intent
 * is passed through a Parcel into PixelLedDisplayActivity. There the test checks the initial speed
 * slider, leftward scrolling against the clocked frames, and the controls that hide themselves and
 * come back on a tap.
 */
package com.lms.ledtool.scrollinglight;

import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.draw;
import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelLedTest {

    /** A 64 × 32 picture: transparent, with a red stripe over columns 8 to 15. */
    private static Uri redStripePicture() {
        // The picture matches the 64 × 32 matrix, so each source pixel becomes one dot.
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        for (int x = 8; x < 16; x++) {
            for (int y = 0; y < 32; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow resolver supplies a fresh stream of the same PNG bytes for each open of this
        // URI.
        Uri uri = Uri.parse("content://media/picked/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** The converter works on its own thread: run the main looper until its answer is shown. */
    private static void waitUntil(View fullscreen, ImageView preview) {
        long end = System.currentTimeMillis() + 10_000;
        // Both the enabled full-screen button and a preview drawable must be present before the
        // result counts as shown.
        while (!(fullscreen.isEnabled() && preview.getDrawable() != null)) {
            assertTrue("no dot matrix in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives the converter thread time to post its result to the main looper.
            Thread.yield();
        }
    }

    /** First column, through the centres of the 16th row of 32, where a red dot's colour shows. */
    private static int firstRedColumn(Bitmap bitmap) {
        // 15.5 / 32 of the height lands mid-row in dot row 15; for a 160 px bitmap it is y = 77.
        int y = (int) (bitmap.getHeight() * 15.5f / 32);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (bitmap.getPixel(x, y) == Color.RED) return x;
        }
        return -1;
    }

    @Test
    public void aPickedPictureBecomesADotMatrixThatScrollsFullScreen() {
        PixelLedEditorActivity editor = Robolectric.buildActivity(PixelLedEditorActivity.class).setup().get();
        View fullscreen = editor.findViewById(R.id.btn_fullscreen);
        ImageView preview = editor.findViewById(R.id.iv_preview);

        editor.findViewById(R.id.btn_pick_image).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        // The chooser wraps the real pick request in EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(redStripePicture()));
        waitUntil(fullscreen, preview);

        // 64 × 32 dots of 5 px: the stripe lit red, the transparent rest left black
        Bitmap dots = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(320, dots.getWidth());
        assertEquals(160, dots.getHeight());
        // x = 60 lies in dot 12, inside the stripe. Columns 20 and 200 lie in dots 4 and 40, where
        // the picture was transparent.
        assertEquals(Color.RED, dots.getPixel(12 * 5, 80));
        assertEquals(Color.BLACK, dots.getPixel(4 * 5, 80));
        assertEquals(Color.BLACK, dots.getPixel(40 * 5, 80));

        fullscreen.performClick();
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(PixelLedDisplayActivity.class.getName(), shown.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back makes every extra go through real
        // parcelling, as a delivery between activities would, and would fail on anything that
        // cannot be parcelled.
        shown.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Frames follow the clock only from this point, so only the display's scrolling is stepped
        // by idle().
        MarqueeTextViewTest.runFramesWithTheClock();
        PixelLedDisplayActivity display = Robolectric.buildActivity(PixelLedDisplayActivity.class, delivered).setup().get();
        idle(20);
        View matrix = display.findViewById(R.id.led_matrix_view);
        View controls = display.findViewById(R.id.ll_controls);
        assertEquals("speed 120 px/s on the slider (progress + 10)", 110,
                ((SeekBar) display.findViewById(R.id.sb_speed_display)).getProgress());
        int before = firstRedColumn(draw(matrix));
        // 100 ms at 120 px/s is about 12 px, so the check allows a leftward move of up to 20 px.
        idle(100);
        int after = firstRedColumn(draw(matrix));
        assertTrue("red dots shown", before >= 0);
        assertTrue("scrolled left: " + before + " -> " + after, after < before && after >= before - 20);

        assertEquals(View.VISIBLE, controls.getVisibility());
        // Together with the 120 ms already idled, this passes the 3.5 s hide delay.
        idle(3500);
        assertEquals("the controls hide after 3.5 s", View.GONE, controls.getVisibility());
        // Clicking the matrix brings the hidden controls back.
        matrix.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
    }
}
