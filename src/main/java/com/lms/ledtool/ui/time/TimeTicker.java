/*
 * Produces one callback per second, aligned to whole-second boundaries, on the main thread. start
 * delivers a tick at once and then keeps re-posting itself through a Handler. stop removes the
 * pending post. The static now and format helpers read the shared clock and are also used by the
 * views.
 */
package com.lms.ledtool.ui.time;

import android.os.Handler;
import android.os.Looper;

import java.time.Clock;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时钟页面共用的走时：每到整秒回调一次当前时间。
 * 时间取自 {@link #clock}，测试时可换成别的时钟。
 */
public class TimeTicker implements Runnable {

    /**
     * Static and mutable, so replacing it changes the time source for every ticker and for now().
     */
    public static Clock clock = Clock.systemDefaultZone();

    public interface OnTickListener {
        void onTick(Calendar now);
    }

    /**
     * Tied to the main looper, so the listener always runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnTickListener listener;

    public TimeTicker(OnTickListener listener) {
        this.listener = listener;
    }

    public static Calendar now() {
        // Uses the clock's own time zone, so the fields match what that clock reports, not the
        // device default.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(clock.getZone()));
        calendar.setTimeInMillis(clock.millis());
        return calendar;
    }

    /** HH:mm:ss */
    public static String format(Calendar time) {
        return String.format(Locale.US, "%02d:%02d:%02d", time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
    }

    public void start() {
        // Removing any pending post first means a second start() does not create a second chain of
        // ticks.
        handler.removeCallbacks(this);
        // Runs immediately instead of waiting up to a second, so the first tick arrives inside
        // start().
        run();
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The next delay is computed after the listener returns. At 250 ms past the second the
        // delay is 750 ms, so the next tick lands on the whole second.
        listener.onTick(now());
        // 对齐到下一个整秒
        handler.postDelayed(this, 1000 - clock.millis() % 1000);
    }
}
