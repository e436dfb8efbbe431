/*
 * Drives the typewriter screen with virtual time. Text typed into the input and confirmed is
 * revealed one letter per step on the main looper, and each run call advances that looper by the
 * given number of milliseconds. The tests check the letter-by-letter reveal, the restart when
 * looping is switched on, the size and speed dialog, and the colour bar taps that set the text and
 * background colours.
 */
package com.lms.ledtool.ui.typewriter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.ColourBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TypeWriterActivityTest {

    private static TypeWriterActivity start() {
        // Built from an explicit intent aimed at the same activity class.
        return Robolectric.buildActivity(TypeWriterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TypeWriterActivity.class)).setup().get();
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void typeAndConfirm(TypeWriterActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_show_msg)).setText(text);
        activity.findViewById(R.id.mSure).performClick();
    }

    @Test
    public void typewriterShowsTheTextLetterByLetter() {
        TypeWriterActivity activity = start();
        TextView shown = activity.findViewById(R.id.scrollingTextView);
        typeAndConfirm(activity, "HELLO");
        // Nothing is shown right after confirming. The first letter appears only after one 250 ms
        // step.
        assertEquals("", shown.getText().toString());
        run(250);
        assertEquals("H", shown.getText().toString());
        // Trace: 250 ms shows H, and two more 250 ms steps add E and L. The next 2000 ms is more
        // than enough for the remaining L and O.
        run(500);
        assertEquals("HEL", shown.getText().toString());
        run(2000);
        assertEquals("HELLO", shown.getText().toString());
    }

    @Test
    public void loopStartsAgainAndTheDialogSetsSizeAndSpeed() {
        TypeWriterActivity activity = start();
        TextView shown = activity.findViewById(R.id.scrollingTextView);
        typeAndConfirm(activity, "AB");
        run(1000);
        assertEquals("AB", shown.getText().toString());
        ((Switch) activity.findViewById(R.id.switchButton)).setChecked(true);
        run(250);
        assertEquals("", shown.getText().toString());
        run(250);
        assertEquals("A", shown.getText().toString());

        activity.findViewById(R.id.wenzidaxiao).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.progress)).setProgress(40);
        ((SeekBar) dialog.findViewById(R.id.progress1)).setProgress(100);
        dialog.findViewById(R.id.tv_goto_door).performClick();
        // The size bar sets the size in sp, so the TextView reports 40 × scaledDensity pixels.
        assertEquals(40 * activity.getResources().getDisplayMetrics().scaledDensity, shown.getTextSize(), 0.01f);
        // now one letter every 50 ms
        run(50);
        // Trace: A was shown, 50 ms later AB is shown, and another 50 ms clears it because looping
        // is still on.
        assertEquals("AB", shown.getText().toString());
        run(50);
        assertEquals("", shown.getText().toString());
    }

    @Test
    public void aTapOnTheColourBarColoursTheTextAndTheBackground() {
        TypeWriterActivity activity = start();
        activity.findViewById(R.id.wenziyanse).performClick();
        // A tap in the middle of the colour bar is expected to pick cyan. It goes to the text
        // colour first, then to the background after the background button is pressed.
        ColourBar.tapMiddle();
        assertEquals(Color.CYAN, ((TextView) activity.findViewById(R.id.scrollingTextView)).getCurrentTextColor());
        activity.findViewById(R.id.benjinyanse).performClick();
        ColourBar.tapMiddle();
        assertEquals(Color.CYAN, ((ColorDrawable) activity.findViewById(R.id.mViewBg).getBackground()).getColor());
    }
}
