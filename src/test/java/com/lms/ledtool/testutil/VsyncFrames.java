package com.lms.ledtool.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Frames at vsync pace for one test: the clock moves one frame at a time, so animators advance as on a device
 * (by default Robolectric runs a never-ending animator's frames all at once).
 */
public class VsyncFrames extends ExternalResource {

    @Override
    protected void before() {
        // With the choreographer paused, frames run only as the looper clock moves.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The last step may be shorter. For example, a 16 ms frame and 40 ms give steps of 16, 16 and
     * 8.
     */
    public void advance(long ms) {
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        for (long t = 0; t < ms; t += frame) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(frame, ms - t)));
        }
    }
}
