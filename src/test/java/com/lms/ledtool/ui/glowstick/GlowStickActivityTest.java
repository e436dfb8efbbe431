/*
 * Robolectric tests of the glow-stick screen: colour buttons, a brightness slider and a play
 * button drive GlowStickView, whose swing angle is read after run() moves the main looper clock.
 */
package com.lms.ledtool.ui.glowstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GlowStickActivityTest {

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static GlowStickActivity start() {
        return Robolectric.buildActivity(GlowStickActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlowStickActivity.class)).setup().get();
    }

    @Test
    public void glowStickTakesTheChosenColourBrightnessAndWavesWhenPlayed() {
        GlowStickActivity activity = start();
        GlowStickView stick = activity.findViewById(R.id.glowStickView);
        LinearLayout colours = activity.findViewById(R.id.colorButtonsContainer);
        // There is one button per COLORS entry; the first sets red.
        assertEquals(GlowStickActivity.COLORS.length, colours.getChildCount());
        colours.getChildAt(0).performClick();
        assertEquals(Color.RED, stick.getColor());
        ((SeekBar) activity.findViewById(R.id.seekBarBrightness)).setProgress(100);
        // Brightness 100 gives alpha 255; at the other end, brightness 0 still gives 55.
        assertEquals(255, stick.glowAlpha());

        activity.findViewById(R.id.btnPlay).performClick();
        assertTrue(stick.isPlaying());
        // A quarter period from upright is the peak of the swing; the tolerance of 1 absorbs frame
        // timing.
        run(stick.swingPeriodMs() / 4);
        assertEquals(GlowStickView.MAX_ANGLE, stick.currentAngle(), 1f);
    }

    @Test
    public void stickSwingsBothWaysAtTheChosenSpeedAndStandsUprightWhenStopped() {
        GlowStickView stick = start().findViewById(R.id.glowStickView);
        run(500);
        // When the stick is not playing, time passing leaves it exactly upright.
        assertEquals(0f, stick.currentAngle(), 0f);
        stick.setSpeed(100);
        assertEquals(500, stick.swingPeriodMs());
        stick.setSpeed(0);
        assertEquals(2000, stick.swingPeriodMs());
        stick.setPlaying(true);
        run(1000);
        // With the 2000 ms period of speed 0, half a period brings it back to 0 and three quarters
        // puts it at the negative peak.
        assertEquals(0f, stick.currentAngle(), 1f);
        run(500);
        assertEquals(-GlowStickView.MAX_ANGLE, stick.currentAngle(), 1f);
        stick.setPlaying(false);
        // Stopping puts the angle straight back to 0.
        assertEquals(0f, stick.currentAngle(), 0f);
        stick.setBrightness(0);
        assertEquals(55, stick.glowAlpha());
    }
}
