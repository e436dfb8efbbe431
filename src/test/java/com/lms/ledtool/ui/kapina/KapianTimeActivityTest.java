/*
 * Tests for the flip clock. The Choreographer is paused, so animations move only as far as run()
 * advances the main looper's clock. The first test checks that the three FlipLayouts show the
 * current hour, minute and second as two digits, and that the seconds card has caught up after one
 * second plus one flip. The second test drives a FlipLayout directly: flip sets a value at once,
 * while smoothFlip steps forward one card per FLIP_MS and wraps at the given maximum.
 */
package com.lms.ledtool.ui.kapina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Looper;
import android.widget.TextView;

import com.lms.ledtool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KapianTimeActivityTest {

    @Before
    public void animationsFollowTheClock() {
        // With the choreographer paused, frame callbacks run only when the looper's clock is idled
        // forward, so each test decides how far every animation has gone.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The first child's text is the value currently on the card.
     */
    private static String shown(FlipLayout flip) {
        return ((TextView) flip.getChildAt(0)).getText().toString();
    }

    /** 一帧一帧地走 ms 毫秒 */
    private static void run(long ms) {
        // Steps in 16 ms frames until ms is reached, rounding up. For example, run(100) idles 7
        // frames, which is 112 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String two(int v) {
        // Zero-pads to two digits to match the card text, so 5 becomes "05".
        return String.format("%02d", v);
    }

    @Test
    public void flipClockShowsHoursMinutesSecondsAndFlipsEverySecond() {
        KapianTimeActivity activity = Robolectric.buildActivity(KapianTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KapianTimeActivity.class)).setup().get();
        Calendar now = Calendar.getInstance();
        assertEquals(two(now.get(Calendar.HOUR_OF_DAY)), shown(activity.findViewById(R.id.bit_flip_1)));
        assertEquals(two(now.get(Calendar.MINUTE)), shown(activity.findViewById(R.id.bit_flip_2)));
        assertEquals(two(now.get(Calendar.SECOND)), shown(activity.findViewById(R.id.bit_flip_3)));

        // One second brings the next tick, and FLIP_MS more lets that card's flip finish before
        // the time is read again and compared.
        run(1000);
        run(FlipLayout.FLIP_MS);
        now = Calendar.getInstance();
        assertEquals(two(now.get(Calendar.SECOND)), shown(activity.findViewById(R.id.bit_flip_3)));
    }

    @Test
    public void cardsFlipForwardOneByOneWrappingAtTheMaximum() {
        FlipLayout flip = new FlipLayout(RuntimeEnvironment.getApplication());
        // flip shows the value at once with no animation.
        flip.flip(58, 60);
        assertEquals("58", shown(flip));
        // Going from 58 to 1 with a maximum of 60 moves forward through 59, 00 and 01, one card
        // per FLIP_MS. The fourth reading is still 01 because the target has been reached.
        flip.smoothFlip(1, 60);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            run(FlipLayout.FLIP_MS);
            seen.add(shown(flip));
        }
        assertEquals(List.of("59", "00", "01", "01"), seen);

        // a new target while flipping is followed on from where the card is; the same value flips nothing
        flip.smoothFlip(3, 60);
        run(FlipLayout.FLIP_MS / 2);
        flip.smoothFlip(4, 60);
        run(FlipLayout.FLIP_MS * 3);
        assertEquals("04", shown(flip));
        flip.smoothFlip(4, 60);
        run(FlipLayout.FLIP_MS);
        // Asking for the value already shown starts no flip, so the card's rotationX stays at 0.
        assertEquals(0f, flip.getChildAt(0).getRotationX(), 0f);
        assertEquals("04", shown(flip));
    }
}
