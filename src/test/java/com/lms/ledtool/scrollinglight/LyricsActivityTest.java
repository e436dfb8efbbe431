/*
 * Checks LyricsActivity's scrolling text view. open builds the activity with or without a lyrics
 * extra, and idle from MarqueeTextViewTest moves the clock after setUp ties frames to it. The
 * first test scrolls 60 lines, pauses, resizes the font and edits the text through a dialog. The
 * second shows the built-in text, scrolls it to the end and toggles the control panel by tapping
 * the text.
 */
package com.lms.ledtool.scrollinglight;

import static com.lms.ledtool.scrollinglight.MarqueeTextViewTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lms.ledtool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LyricsActivityTest {

    @Before
    public void setUp() {
        // Ties frame callbacks to the clock that idle moves, so scrolling advances with elapsed
        // time.
        MarqueeTextViewTest.runFramesWithTheClock();
    }

    private static LyricsActivity open(String lyrics) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LyricsActivity.class);
        // A null argument leaves the extra out, which is how the built-in text is shown.
        if (lyrics != null) {
            intent.putExtra("lyrics", lyrics);
        }
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class, intent).setup().get();
        // A short idle lets the work posted during setup run before views are read.
        idle(50);
        return activity;
    }

    @Test
    public void theGivenTextScrollsWhilePlayingStopsOnPauseAndCanBeEditedAndResized() {
        StringBuilder text = new StringBuilder();
        // Sixty lines make the text much taller than the scroll view, leaving room to scroll; trim
        // drops the final newline.
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("行\n");
        }
        LyricsActivity activity = open(text.toString().trim());
        TextView lyrics = activity.findViewById(R.id.txtLyrics);
        ScrollView scroll = activity.findViewById(R.id.scrollViewLyrics);
        Button playPause = activity.findViewById(R.id.btnPlayPause);
        assertEquals(text.toString().trim(), lyrics.getText().toString());

        playPause.performClick();
        idle(1500);
        // speed 3: 3 px every 30 ms
        assertEquals(150, scroll.getScrollY(), 6);
        playPause.performClick();
        // The position read right after pausing must hold through another second.
        int stopped = scroll.getScrollY();
        idle(1000);
        assertEquals(stopped, scroll.getScrollY());

        ((SeekBar) activity.findViewById(R.id.seekBarFontSize)).setProgress(60);
        // The bar's progress is the size in sp, so 60 becomes 60 times the scaled density in
        // pixels.
        assertEquals(60 * activity.getResources().getDisplayMetrics().scaledDensity, lyrics.getTextSize(), 0.01);
        assertEquals("60sp", ((TextView) activity.findViewById(R.id.txtFontSize)).getText().toString());

        activity.findViewById(R.id.btnEditLyrics).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field is found by walking its view tree, since the test does not look
        // it up by id.
        findEditText(dialog.getWindow().getDecorView()).setText("新的台词");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("新的台词", lyrics.getText().toString());
        // Saving new text also returns the scroll to the top.
        assertEquals(0, scroll.getScrollY());
    }

    /**
     * Depth-first search that returns the first EditText met, or null when the tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withoutTextItShowsHowToStopsAtTheEndAndATapOnTheTextTogglesThePanel() {
        LyricsActivity activity = open(null);
        TextView lyrics = activity.findViewById(R.id.txtLyrics);
        assertEquals(activity.getString(R.string.lyrics_default), lyrics.getText().toString());

        Button playPause = activity.findViewById(R.id.btnPlayPause);
        playPause.performClick();
        // 3000 ms is enough for the short built-in text to reach the end; playback then stops on
        // its own, and the button shows its play label again.
        idle(3000);
        ScrollView scroll = activity.findViewById(R.id.scrollViewLyrics);
        assertTrue(!scroll.canScrollVertically(1));
        assertEquals("播放", playPause.getText().toString());

        View panel = activity.findViewById(R.id.controlPanel);
        // One tap hides the panel and shows the hint; a second tap brings the panel back.
        lyrics.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtHint).getVisibility());
        lyrics.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
