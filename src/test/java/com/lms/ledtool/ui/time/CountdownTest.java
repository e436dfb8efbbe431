/*
 * Drives the countdown screens under Robolectric. Each test builds an activity, which opens a
 * time-setting dialog, fills and confirms that dialog, then moves the main looper's virtual clock
 * and reads the large time text and the tip line below it. Every wait goes through the same paused
 * main looper, so each idle runs all the one-second ticks that fall inside it. The last test calls
 * the static parsing and formatting helpers directly, without a screen.
 */
package com.lms.ledtool.ui.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    /**
     * Moves the paused main looper forward by whole seconds and runs every tick posted within that
     * span.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** 点确定后弹窗关闭、界面重排，第一下走时在下一帧之后 */
    private static void sure(Dialog dialog) {
        dialog.findViewById(R.id.sure).performClick();
        // 100 ms is enough for the dismiss and the layout pass to run, but short enough that no
        // one-second tick has fired before the caller's first assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.fullscreen_content)).getText().toString();
    }

    private static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.fullscreen_content_tip)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** HH:MM:SS 在 360dp 宽的竖屏上占一行、不被截断 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeCountdownCountsTheSetTimeDownToZero() {
        // setup() takes the activity through create, start and resume, and that opens the time
        // dialog that getLatestDialog returns.
        Activity activity = Robolectric.buildActivity(NewDaoJiTimeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.choice_time_layout_minute, "1");
        type(dialog, R.id.choice_time_layout_miao, "5");
        sure(dialog);

        assertFalse(dialog.isShowing());
        assertEquals("00:01:05", shown(activity));
        // The native graphics mode and the 360dp-wide qualifier give real text measurement, so the
        // line-count and width checks test the actual layout.
        TextView time = activity.findViewById(R.id.fullscreen_content);
        assertEquals(1, time.getLineCount());
        assertTrue(time.getPaint().measureText("00:01:05") <= time.getWidth());
        // Trace: 1 min 5 s is 65 s; 5 s later 60 s remain, shown as 00:01:00; 59 s more leaves 1 s
        // with the prompt tip; the last second reaches zero and the tip changes to time-up.
        idle(5);
        assertEquals("00:01:00", shown(activity));
        idle(59);
        assertEquals("00:00:01", shown(activity));
        assertEquals("点击屏幕重新设置", tip(activity));
        idle(1);
        assertEquals("00:00:00", shown(activity));
        assertEquals("时间到", tip(activity));
    }

    @Test
    public void labCountdownTakesARecommendedTime() {
        Activity activity = Robolectric.buildActivity(DaoJiTimeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sixty = dialog.findViewById(R.id.shijian6);
        assertEquals("60分钟", sixty.getText().toString());
        // The tapped recommendation fills the dialog, so confirming it gives 3600 s, shown as
        // 01:00:00.
        sixty.performClick();
        sure(dialog);
        assertEquals("01:00:00", shown(activity));
    }

    @Test
    public void tappingTheScreenSetsANewTimeThatReplacesTheRunningOne() {
        Activity activity = Robolectric.buildActivity(NewDaoJiTimeActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        type(first, R.id.choice_time_layout_miao, "10");
        sure(first);

        // Tapping the screen opens a second dialog while the 10 s countdown is still running.
        activity.findViewById(R.id.layout_2).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        type(second, R.id.choice_time_layout_hour, "2");
        sure(second);
        // Trace: 2 h is 7200 s and 15 s later 7185 s remain, which is 01:59:45. The first 10 s run
        // would already have reached zero, so this shows the new time replaced it.
        idle(15);
        assertEquals("01:59:45", shown(activity));
    }

    @Test
    public void closingTheDialogOrSettingNothingLeavesZero() {
        Activity activity = Robolectric.buildActivity(NewDaoJiTimeActivity.class).setup().get();
        // Closing with the X icon instead of confirming leaves the display at zero with the
        // initial set-a-countdown tip.
        ShadowDialog.getLatestDialog().findViewById(R.id.mIvCloseDialog).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00:00:00", shown(activity));
        assertEquals("点击屏幕设置倒计时", tip(activity));

        activity.findViewById(R.id.layout_2).performClick();
        // Confirming with every field empty gives zero seconds, which counts as finished, so the
        // tip becomes time-up.
        sure(ShadowDialog.getLatestDialog());
        assertEquals("00:00:00", shown(activity));
        assertEquals("时间到", tip(activity));
    }

    @Test
    public void inputAndDisplayArithmetic() {
        // 1 h 2 min 5 s is 3600 + 120 + 5 = 3725. A blank hour field counts as zero and
        // surrounding spaces are trimmed, so 60 + 30 = 90.
        assertEquals(3725, NewDaoJiTimeActivity.toSeconds("1", "2", "5"));
        assertEquals(90, NewDaoJiTimeActivity.toSeconds("", "1", " 30 "));
        assertEquals("01:02:05", NewDaoJiTimeActivity.formatTime(3725));
        // Hours are not limited to two digits: 360000 s is 100 h.
        assertEquals("100:00:00", NewDaoJiTimeActivity.formatTime(360000));
    }
}
