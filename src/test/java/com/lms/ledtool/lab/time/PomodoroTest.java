/*
 * Runs PomodoroActivity on Robolectric's main looper and moves virtual time in whole minutes to
 * check the countdown, progress ring, phase label and finished-count text. The main button starts,
 * pauses and resumes the timer. A finished phase switches between focus and break and then waits
 * for the next press. Only finished focus phases add to the count, and reset returns to a fresh
 * 25-minute focus. A second test picks a length from the settings dialog and closes the activity
 * from the back control.
 */
package com.lms.ledtool.lab.time;

import static org.junit.Assert.assertEquals;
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

    /** 粒子背景是无限循环的动画：不暂停 Choreographer 时 Robolectric 会一口气把它放完并拨快时钟 */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * idleFor moves the looper clock forward and runs every message due in that span, so a ticking
     * timer sees the minutes pass without real waiting.
     */
    private static void idleMinutes(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id belongs to another kind of view.
     */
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
        // Five of 25 minutes gone leaves 20:00, and the ring shows the elapsed fraction, 5 / 25 =
        // 0.2.
        assertEquals("20:00", text(activity, R.id.tv_timer));
        CircleProgressView ring = activity.findViewById(R.id.circle_progress);
        assertEquals(0.2f, ring.getProgress(), 1e-4f);

        activity.findViewById(R.id.pomodoro_btn_main).performClick(); // 暂停
        idleMinutes(10);
        // Ten paused minutes leave the countdown unchanged.
        assertEquals("20:00", text(activity, R.id.tv_timer));

        activity.findViewById(R.id.pomodoro_btn_main).performClick(); // 继续
        // Twenty more minutes use up the remaining 20:00, so focus ends, the break shows its full
        // 05:00 and one tomato is counted.
        idleMinutes(20);
        assertEquals("休息", text(activity, R.id.tv_phase));
        assertEquals("05:00", text(activity, R.id.tv_timer));
        assertEquals("已完成 1 个番茄", text(activity, R.id.tv_stats));
        idleMinutes(10);                                               // 一段结束后停着，等人开始
        assertEquals("05:00", text(activity, R.id.tv_timer));

        activity.findViewById(R.id.pomodoro_btn_main).performClick(); // 休息走完回到专注，只数专注
        // A full 5-minute break returns to focus without raising the count.
        idleMinutes(5);
        assertEquals("专注", text(activity, R.id.tv_phase));
        assertEquals("已完成 1 个番茄", text(activity, R.id.tv_stats));

        activity.findViewById(R.id.pomodoro_btn_main).performClick();
        // A second full focus phase raises the count to 2.
        idleMinutes(25);
        assertEquals("休息", text(activity, R.id.tv_phase));
        assertEquals("已完成 2 个番茄", text(activity, R.id.tv_stats));
        // Reset is pressed mid-break and still returns to focus at 25:00.
        activity.findViewById(R.id.pomodoro_btn_reset).performClick();
        assertEquals("专注", text(activity, R.id.tv_phase));
        assertEquals("25:00", text(activity, R.id.tv_timer));
    }

    @Test
    public void settingsPickAnotherLengthAndBackCloses() {
        Activity activity = Robolectric.buildActivity(PomodoroActivity.class).setup().get();
        activity.findViewById(R.id.pomodoro_settings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the settings list is the 45-minute choice, and picking it shows that length on
        // the timer at once.
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("45:00", text(activity, R.id.tv_timer));

        activity.findViewById(R.id.pomodoro_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
