/*
 * Drives BurningDanmakuController through a fake Drive that records the last progress and alpha
 * and counts requests for a next message, while VsyncFrames advances frame time. With a 1000 ms
 * burn, a 500 ms hold and a 400 ms fade, one message takes 1900 ms. A cycle's end is the only
 * point where the controller asks for a next message, so messagesLeft sets how many cycles run.
 */
package com.lms.ledtool.widget.burningdanmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lms.ledtool.testutil.VsyncFrames;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** 燃烧时序的分支：燃烧→停留→淡出→下一条 / 结束，暂停与取消。 */
@RunWith(RobolectricTestRunner.class)
public class BurningDanmakuControllerTest {

    private float progress = -1f;
    private float alpha = -1f;
    private int nextCalls;
    private int messagesLeft;

    private final BurningDanmakuController controller = new BurningDanmakuController(
            new BurningDanmakuController.Drive() {
                @Override public void setBurnProgress(float p) { progress = p; }
                @Override public void setFadeAlpha(float a) { alpha = a; }
                // Each fade end uses up one message, and the method answers true while any remain
                // after the decrement; with 2, the first cycle continues and the second stops.
                @Override public boolean prepareNextMessageAfterFade() {
                    nextCalls++;
                    return --messagesLeft > 0;
                }
                @Override public void invalidateView() { }
            });

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    @Before
    public void durations() {
        controller.setBurnDuration(1000);
        controller.setHoldDuration(500);
        controller.setFadeDuration(400);
    }

    private void idle(long ms) {
        frames.advance(ms);
    }

    @Test
    public void burnsHoldsFadesThenGoesOnWhileThereIsANextMessage() {
        messagesLeft = 2;
        controller.startBurnSequence();
        assertTrue(controller.isRunning());

        idle(500);
        assertEquals(0.5f, progress, 0.1f);
        assertEquals(1f, alpha, 0f);
        idle(700);                       // 1200 ms: holding
        assertEquals(1f, progress, 0f);
        assertEquals(1f, alpha, 0f);
        idle(550);                       // 1750 ms: fading
        assertTrue(alpha > 0f && alpha < 1f);
        assertEquals(0, nextCalls);

        // The first cycle ended at 1900 ms, so the second burn is about 250 ms in, giving progress
        // near 0.25.
        idle(400);                       // 2150 ms: the next message burns from 0
        assertEquals(1, nextCalls);
        assertTrue(controller.isRunning());
        assertEquals(1f, alpha, 0f);
        assertTrue(progress < 0.3f);

        // At 4450 ms the second cycle has ended at 3800 ms; the decrement reaches 0, so the
        // controller stops with alpha at 0.
        idle(2300);                      // after its fade there is no next message: stop
        assertEquals(2, nextCalls);
        assertFalse(controller.isRunning());
        assertEquals(0f, alpha, 0f);
        // Once stopped, further frames no longer reach the drive, so the count stays at 2.
        idle(3000);
        assertEquals(2, nextCalls);
    }

    @Test
    public void pauseFreezesResumeGoesOnCancelStops() {
        messagesLeft = 5;
        controller.startBurnSequence();
        idle(300);
        controller.pause();
        float frozen = progress;
        // Without the pause, 2000 ms would finish the burn and the hold.
        idle(2000);
        assertEquals(frozen, progress, 0f);
        controller.resume();
        idle(300);
        assertTrue(progress > frozen);

        controller.cancel();
        assertFalse(controller.isRunning());
        float stopped = progress;
        idle(5000);
        assertEquals(stopped, progress, 0f);
        // The cancel came during the first burn, before any fade, so a next message was never
        // requested.
        assertEquals(0, nextCalls);
    }
}
