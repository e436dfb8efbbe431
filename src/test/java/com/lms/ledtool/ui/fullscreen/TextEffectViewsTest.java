/*
 * Checks the text-effect maths and views: HTextView's per-letter stagger helpers, TyperTextView's
 * typing on its own clock and from an outside progress, and RainbowTextView's gradient offset over
 * time.
 */
package com.lms.ledtool.ui.fullscreen;

import static com.lms.ledtool.ui.fullscreen.HTextView.charFraction;
import static com.lms.ledtool.ui.fullscreen.HTextView.staggeredStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lms.ledtool.ui.fullscreen.rainbow.RainbowTextView;
import com.lms.ledtool.ui.fullscreen.typer.TyperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextEffectViewsTest {

    @Test
    public void eachLetterAnimatesOverItsOwnStretchOfTheProgressInTurn() {
        // A letter starting at 0.3 spans 0.4 here: progress 0.5 gives (0.5 - 0.3) / 0.4 = 0.5,
        // progress below 0.3 gives 0, and past 0.7 the result is clamped to 1.
        assertEquals(0f, charFraction(0.1f, 0.3f), 0f);      // not started
        assertEquals(0.5f, charFraction(0.5f, 0.3f), 1e-6f); // half way through its 0.4
        assertEquals(1f, charFraction(0.8f, 0.3f), 0f);      // done
        assertEquals(0f, staggeredStart(0, 1), 0f);          // a single letter starts at once
        assertEquals(0f, staggeredStart(0, 4), 0f);
        // Four letters start at 0, 0.2, 0.4 and 0.6, so the last one, with its 0.4 span, ends
        // exactly at 1.
        assertEquals(0.2f, staggeredStart(1, 4), 1e-6f);
        assertEquals(0.6f, staggeredStart(3, 4), 1e-6f);     // the last one ends exactly at 1
        assertEquals(1f, charFraction(1f, staggeredStart(3, 4)), 1e-6f);
    }

    @Test
    public void typerTypesLetterByLetterAndFollowsAnOutsideProgress() {
        TyperTextView typer = new TyperTextView(RuntimeEnvironment.getApplication());
        typer.animateText("LED字幕");
        // The text starts empty; one letter shows by 150 ms and all five by 750 ms of looper time.
        assertEquals("", typer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("L", typer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("LED字幕", typer.getText().toString());

        // An outside progress sets the typed length directly: 0.4 of five letters is two, 0 is
        // none, and anything above 1 is all of them.
        typer.setProgress(0.4f);
        assertEquals("LE", typer.getText().toString());
        typer.setProgress(0f);
        assertEquals("", typer.getText().toString());
        typer.setProgress(1.5f);
        assertEquals("LED字幕", typer.getText().toString());
        // The count is in UTF-16 chars, so two whole emoji make 4 chars and no surrogate pair is
        // ever split.
        assertEquals(4, TyperTextView.typedLength("😀😀😀", 0.5f)); // whole letters: 2 of 3 (surrogate pairs)
    }

    @Test
    public void rainbowFlowsOneHundredDpASecondAndComesRoundAfterTwoBands() {
        assertEquals(0f, RainbowTextView.gradientOffsetDp(0), 0f);
        assertEquals(100f, RainbowTextView.gradientOffsetDp(1000), 1e-3f);
        // The offset grows by 100 dp per second and wraps round: 3500 ms gives 50, not 350.
        assertEquals(50f, RainbowTextView.gradientOffsetDp(3500), 1e-3f);
    }
}
