/*
 * Checks the clock screens against a fake clock placed in TimeTicker's static field, so the
 * displayed time depends only on Robolectric's virtual uptime. Each test sets a start time, builds
 * an activity, and reads the text or content description that a view exposes. It then idles the
 * main looper and checks that the value has moved on. The After hook puts back the system clock
 * because the field is static and would otherwise carry into later tests. The last three tests
 * call the static hand-angle, hour and ring-angle helpers directly.
 */
package com.lms.ledtool.ui.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.Pixels;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

/** 各时钟页面按意图启动，走的是 Robolectric 的时钟。 */
@RunWith(RobolectricTestRunner.class)
public class TimeScreensTest {

    /** 从 hh:mm:ss 起、跟着 SystemClock.uptimeMillis() 走的时钟 */
    private static void setTime(int hour, int minute, int second) {
        // The date is fixed and only the time of day matters. UTC keeps any zone offset out of the
        // displayed hour.
        long start = LocalDateTime.of(2024, 5, 1, hour, minute, second).toInstant(ZoneOffset.UTC).toEpochMilli();
        // The offset makes the instant equal start at the current uptime, so the fake clock then
        // advances millisecond for millisecond as the looper idles.
        long base = start - SystemClock.uptimeMillis();
        TimeTicker.clock = new Clock() {
            @Override
            public ZoneId getZone() {
                return ZoneOffset.UTC;
            }

            @Override
            public Clock withZone(ZoneId zone) {
                // Returning itself for any zone keeps every reader on UTC, so the hours shown
                // match the setTime arguments.
                return this;
            }

            @Override
            public Instant instant() {
                return Instant.ofEpochMilli(base + SystemClock.uptimeMillis());
            }
        };
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the root of the activity's own layout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void restoreClock() {
        // Without this reset the static fake clock would stay in place for every test that runs
        // later in the same process.
        TimeTicker.clock = Clock.systemDefaultZone();
    }

    @Test
    public void pointerClockShowsTheTimeAndTicksEachSecond() {
        setTime(10, 8, 30);
        Activity activity = Robolectric.buildActivity(ClockTimeActivity.class).setup().get();
        TextView tvTime = activity.findViewById(R.id.tv_time);
        assertEquals("10:08:30", tvTime.getText().toString());
        idle(1);
        assertEquals("10:08:31", tvTime.getText().toString());
        // The pointer view's description carries the same time as the text, so both are updated on
        // the same tick.
        assertEquals("10:08:31", activity.findViewById(R.id.clockView).getContentDescription());
    }

    @Test
    public void luoPanTurnsItsRingsToTheCurrentTime() {
        setTime(23, 59, 59);
        Activity activity = Robolectric.buildActivity(LuoPanTimeActivity.class).setup().get();
        assertEquals("23:59:59", content(activity).getContentDescription());
        idle(1);
        // One second after 23:59:59 all three rings must roll over together to midnight.
        assertEquals("00:00:00", content(activity).getContentDescription());
    }

    @Test
    public void nowTimeShowsTheTimeLargeAndTheButtonSwitches12And24Hours() {
        setTime(15, 4, 5);
        Activity activity = Robolectric.buildActivity(NowTimeActivity.class).setup().get();
        View timeView = activity.findViewById(R.id.aaa);
        assertEquals("15:04:05", timeView.getContentDescription());
        activity.findViewById(R.id.button).performClick();
        // Switching to 12-hour mode turns 15 into a zero-padded 03 right away, before any tick.
        assertEquals("03:04:05", timeView.getContentDescription());
        idle(1);
        assertEquals("03:04:06", timeView.getContentDescription());
        activity.findViewById(R.id.button).performClick();
        assertEquals("15:04:06", timeView.getContentDescription());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageClockShowsItsDialAndHandsAndTicks() {
        setTime(8, 0, 0);
        Activity activity = Robolectric.buildActivity(HonorClockTimeActivity.class).setup().get();
        // 8 点整：分、秒针朝上，中心右侧只有表盘；表盘不透明，指针与表盘不同色
        Bitmap clock = Pixels.of(activity.findViewById(R.id.clock_view_by_img));
        // r is the smaller half-dimension, so points at r / 2 from the centre stay on the dial
        // whatever the view's aspect ratio.
        int cx = clock.getWidth() / 2, cy = clock.getHeight() / 2, r = Math.min(cx, cy);
        // At 8:00 the minute and second hands point up and the hour hand points to the lower left,
        // so this point to the right of the centre sees bare dial.
        int dial = clock.getPixel(cx + r / 2, cy);
        assertEquals(255, Color.alpha(dial));
        // This point above the centre lies under the upright hands, so its colour must differ from
        // the dial.
        assertNotEquals(dial, clock.getPixel(cx, cy - r / 2));
        // 90 s after 08:00:00 is 08:01:30.
        idle(90);
        assertEquals("08:01:30", activity.findViewById(R.id.clock_view_by_img).getContentDescription());
    }

    @Test
    public void electronicClockShowsDigitsAndATapSwitchesToThePointerClock() {
        setTime(9, 5, 7);
        Activity activity = Robolectric.buildActivity(NewClockTimeActivity.class).setup().get();
        assertEquals("09:05:07", activity.findViewById(R.id.etv).getContentDescription());

        // A tap on the root swaps in the pointer clock, and a second tap returns to the digits.
        // The time keeps running in both views.
        content(activity).performClick();
        View clockView = activity.findViewById(R.id.clockView);
        idle(1);
        assertEquals("09:05:08", clockView.getContentDescription());

        content(activity).performClick();
        assertEquals("09:05:08", activity.findViewById(R.id.etv).getContentDescription());
    }

    @Test
    public void handAnglesFollowHoursMinutesAndSeconds() {
        // The hour hand moves 30° per hour (taken mod 12), 0.5° per minute and 1/120° per second.
        // So 15:00 gives 90°, and 3:30:30 gives 90 + 15 + 0.25 = 105.25°.
        assertEquals(0f, ClockView.hourAngle(0, 0, 0), 0f);
        // 12 小时一圈：15 点与 3 点同角度，分、秒带着时针走
        assertEquals(90f, ClockView.hourAngle(15, 0, 0), 0f);
        assertEquals(ClockView.hourAngle(3, 30, 0), ClockView.hourAngle(15, 30, 0), 0f);
        assertEquals(105.25f, ClockView.hourAngle(3, 30, 30), 1e-4f);
        // The minute hand moves 6° per minute plus 0.1° per second, so 30:30 gives 183°. The
        // second hand moves 6° per second, so 59 gives 354°.
        assertEquals(183f, ClockView.minuteAngle(30, 30), 1e-4f);
        assertEquals(354f, ClockView.secondAngle(59), 0f);
    }

    @Test
    public void twelveHourDisplayMapsMidnightAndNoonTo12() {
        // The true flag returns the hour unchanged. With false, 0 and 12 become 12 and 13 becomes
        // 1.
        assertEquals(0, TimeView.displayHour(0, true));
        assertEquals(12, TimeView.displayHour(0, false));
        assertEquals(12, TimeView.displayHour(12, false));
        assertEquals(1, TimeView.displayHour(13, false));
        assertEquals(11, TimeView.displayHour(11, false));
    }

    @Test
    public void luoPanRingPutsTheCurrentValueOnTheHorizontalLine() {
        // The angle is (value − current) × 360 / count, so the current value sits at 0°. 46
        // against 45 on a 60-step ring gives 6°, and 22 against 23 on a 24-step ring gives −15°.
        assertEquals(0f, LuoPanTimeActivity.LuoPanView.ringAngle(45, 45, 60), 0f);
        assertEquals(6f, LuoPanTimeActivity.LuoPanView.ringAngle(46, 45, 60), 0f);
        assertEquals(-15f, LuoPanTimeActivity.LuoPanView.ringAngle(22, 23, 24), 0f);
    }
}
