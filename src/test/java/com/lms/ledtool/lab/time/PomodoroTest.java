package com.lms.ledtool.lab.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lms.ledtool.R;
import com.lms.ledtool.lab.time.view.CircleProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {

    private static final long MIN = 60_000L;

    /** 粒子背景是无限循环的动画：不暂停 Choreographer 时 Robolectric 会一口气把它放完并拨快时钟 */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static void idleMinutes(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void workPauseBreakAndReset() {
        Activity activity = Robolectric.buildActivity(PomodoroActivity.class).setup().get();
        assertEquals("25:00", text(activity, R.id.tv_timer));
        assertEquals("专注", text(activity, R.id.tv_phase));

        activity.findViewById(R.id.pomodoro_btn_main).performClick();
        idleMinutes(5);
        assertEquals("20:00", text(activity, R.id.tv_timer));
        CircleProgressView ring = activity.findViewById(R.id.circle_progress);
        assertEquals(0.2f, ring.getProgress(), 1e-4f);

        activity.findViewById(R.id.pomodoro_btn_main).performClick(); // 暂停
        idleMinutes(10);
        assertEquals("20:00", text(activity, R.id.tv_timer));

        activity.findViewById(R.id.pomodoro_btn_main).performClick(); // 继续
        idleMinutes(20);
        assertEquals("休息", text(activity, R.id.tv_phase));
        assertEquals("05:00", text(activity, R.id.tv_timer));
        assertEquals("已完成 1 个番茄", text(activity, R.id.tv_stats));

        activity.findViewById(R.id.pomodoro_btn_reset).performClick();
        assertEquals("专注", text(activity, R.id.tv_phase));
        assertEquals("25:00", text(activity, R.id.tv_timer));
    }

    @Test
    public void settingsPickAnotherLengthAndBackCloses() {
        Activity activity = Robolectric.buildActivity(PomodoroActivity.class).setup().get();
        activity.findViewById(R.id.pomodoro_settings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("45:00", text(activity, R.id.tv_timer));

        activity.findViewById(R.id.pomodoro_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phasesAlternateAndOnlyWorkCounts() {
        PomodoroTimer timer = new PomodoroTimer(25 * MIN, 5 * MIN);
        timer.start(0);
        assertFalse(timer.update(25 * MIN - 1));
        assertTrue(timer.update(25 * MIN));
        assertEquals(PomodoroTimer.PHASE_BREAK, timer.getPhase());
        assertFalse(timer.isRunning());
        assertEquals(1, timer.getCompleted());
        assertEquals(5 * MIN, timer.remaining(30 * MIN));

        timer.start(30 * MIN);
        assertTrue(timer.update(40 * MIN));
        assertEquals(PomodoroTimer.PHASE_WORK, timer.getPhase());
        assertEquals(1, timer.getCompleted());
        assertFalse(timer.update(100 * MIN)); // 停着不走
    }

    @Test
    public void pauseKeepsTheRestAndResetStartsWorkOver() {
        PomodoroTimer timer = new PomodoroTimer(10 * MIN, 2 * MIN);
        timer.start(0);
        timer.start(3 * MIN); // 已在走，不重算
        timer.pause(4 * MIN);
        timer.pause(9 * MIN);
        assertEquals(6 * MIN, timer.remaining(20 * MIN));
        assertEquals(0.4f, timer.progress(20 * MIN), 1e-6f);

        timer.start(20 * MIN);
        timer.update(26 * MIN);
        assertEquals(PomodoroTimer.PHASE_BREAK, timer.getPhase());
        timer.reset();
        assertEquals(PomodoroTimer.PHASE_WORK, timer.getPhase());
        assertEquals(10 * MIN, timer.remaining(0));
        assertEquals(0f, timer.progress(0), 0f);
    }
}
