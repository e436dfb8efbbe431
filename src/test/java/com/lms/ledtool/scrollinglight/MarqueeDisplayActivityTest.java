/*
 * Runs the marquee display screen under Robolectric and checks what it draws, what it saves and
 * how it answers touches. Each test launches the screen through show(), optionally with a "config"
 * extra, and then advances virtual time with the helpers shared from MarqueeTextViewTest.
 * Positions are read as the first or last lit column of a drawn snapshot. The snapshots cover the
 * history entry written on launch, the settings panel opened by a tap (colour dialog and direction
 * buttons), and pause and resume by double tap. setUp must tie frames to the clock before any
 * activity is built, or scroll positions would not follow idle().
 */
package com.lms.ledtool.scrollinglight;

import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.draw;
import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.idle;
import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.litColumns;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.lms.ledtool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeDisplayActivityTest {

    @Before
    public void setUp() {
        // Without this, Robolectric runs each animation to its end at once, so every position
        // assertion below would see a finished scroll.
        MarqueeTextViewTest.runFramesWithTheClock();
    }

    private static MarqueeDisplayActivity show(MarqueeConfig config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarqueeDisplayActivity.class);
        if (config != null) {
            // Leaving the extra out when config is null is what the default-text test relies on.
            intent.putExtra("config", config);
        }
        MarqueeDisplayActivity activity = Robolectric.buildActivity(MarqueeDisplayActivity.class, intent).setup().get();
        // Advancing 50 ms lets layout and the first frames run, so the marquee has a width and a
        // drawn position before any test reads it.
        idle(50);
        return activity;
    }

    private static MarqueeConfig hello() {
        MarqueeConfig config = MarqueeConfig.createDefault();
        config.setText("HELLO");
        return config;
    }

    private static void touch(Activity activity, long downTime, long time, int action) {
        View content = activity.findViewById(R.id.marqueeTextView);
        // The point is derived from the marquee's own size: half its width and a quarter of its
        // height, so the touch lands on the marquee in any screen size.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, content.getWidth() / 2f, content.getHeight() / 4f, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(Activity activity, long downTime) {
        touch(activity, downTime, downTime, MotionEvent.ACTION_DOWN);
        // The release follows 50 ms after the press, so each touch stays a tap and never a long
        // press.
        touch(activity, downTime, downTime + 50, MotionEvent.ACTION_UP);
    }

    private static void doubleTap(Activity activity) {
        long now = SystemClock.uptimeMillis();
        tap(activity, now);
        // The second tap starts 150 ms after the first, inside the platform's double-tap window.
        // The 400 ms idle then lets any pending single-tap confirmation time out before the caller
        // looks at the screen.
        tap(activity, now + 150);
        idle(400);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that returns the first view of the given type in child order, or null
        // when the tree holds none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Needs an exact ARGB match at one pixel or more, so a colour that appears only blended into
     * anti-aliased edges would not count.
     */
    private static boolean shows(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    @Test
    public void theTextCrossesTheWholeScreenAndIsSavedInHistory() {
        MarqueeDisplayActivity activity = show(hello());
        View marquee = activity.findViewById(R.id.marqueeTextView);
        // Read after show() has idled, so layout has already given the view its real width.
        int width = marquee.getWidth();

        idle(3000);
        // 100 px/s from the right edge: after 3 s the text is 300 px in, past a text width (about 140 px)
        assertEquals(width - 300, litColumns(marquee)[0], 8);
        // Only one launch has happened, so the first history entry is the one this launch saved.
        assertEquals("HELLO", new HistoryManager(activity).getHistoryList().get(0).config.getText());
    }

    @Test
    public void withoutAConfigTheDefaultTextIsShownAndSaved() {
        MarqueeDisplayActivity activity = show(null);
        // With no extra, the screen falls back to its built-in default text and still records it
        // in history.
        assertEquals("欢迎光临", new HistoryManager(activity).getHistoryList().get(0).config.getText());
    }

    @Test
    public void aTapOpensTheSettingsWhosePickedColourAndDirectionTheTextTakes() {
        MarqueeDisplayActivity activity = show(hello());
        View panel = activity.findViewById(R.id.settingsPanel);
        View marquee = activity.findViewById(R.id.marqueeTextView);
        assertEquals(View.GONE, panel.getVisibility());

        tap(activity, SystemClock.uptimeMillis());
        // The 400 ms wait passes the double-tap timeout, so the single tap is confirmed and the
        // panel opens.
        idle(400);
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.btnTextColor).performClick();
        idle(50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Pressing at 90% of the wheel's width and half its height selects a colour near the
        // wheel's right side. The next lines assert that this colour differs from white, the text
        // colour before the change.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f, 0);
        wheel.dispatchTouchEvent(touch);
        int picked = wheel.getSelectedColor();
        assertNotEquals(Color.WHITE, picked);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        // The colour button is drawn on its own and must contain the exact picked ARGB value.
        assertTrue("the colour button shows it", shows(draw(activity.findViewById(R.id.btnTextColor)), picked));

        activity.findViewById(R.id.btnDirectionRight).performClick();
        activity.findViewById(R.id.btnClosePanel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Two seconds at 100 px/s from the left edge puts the text's right end about 200 px in.
        idle(2000);
        // now entering from the left edge, in the picked colour
        assertEquals(200, litColumns(marquee)[1], 8);
        assertTrue(shows(draw(marquee), picked));
    }

    @Test
    public void aDoubleTapPausesTheTemplateShownAndAnotherPlaysItOn() {
        // Template 1 from DefaultTemplates is used here, rather than a custom config.
        MarqueeDisplayActivity activity = show(DefaultTemplates.getTemplate(1));
        View marquee = activity.findViewById(R.id.marqueeTextView);
        idle(1000);

        doubleTap(activity);
        int[] paused = litColumns(marquee);
        idle(1000);
        // Two snapshots a second apart must match column for column, so no frame moved the text
        // while paused.
        assertArrayEquals(paused, litColumns(marquee));
        ImageButton playPause = activity.findViewById(R.id.btnPlayPause);
        // The shadow records which resource built the drawable, and while paused that is the
        // platform play icon.
        assertEquals(android.R.drawable.ic_media_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // A double tap must not also count as the single tap that opens settings.
        assertEquals(View.GONE, activity.findViewById(R.id.settingsPanel).getVisibility());

        doubleTap(activity);
        idle(1000);
        // played on from the second tap: 1.4 s at 100 px/s
        assertEquals(paused[0] - 140, litColumns(marquee)[0], 12);
    }
}
