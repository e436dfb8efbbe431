/*
 * Drives a PomodoroTimer from the UI, using SystemClock.elapsedRealtime as the clock. Every button
 * and every preset choice calls refresh(). refresh() first lets the timer finish a phase that is
 * due, then redraws the time, phase, count, ring and particle color. While running, refresh
 * reposts itself on the main handler, timed to the next change of the shown second. When stopped
 * it posts nothing. onDestroy removes any tick still pending.
 */
package com.lms.ledtool.lab.time;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityPomodoroBinding;
import com.zenviria.base.ui.BaseUIActivity;

import java.util.Locale;

/**
 * 番茄钟：开始/暂停、重置，专注与休息两个阶段交替，圆环显示本阶段进度，背景飘着粒子。
 */
public class PomodoroActivity extends BaseUIActivity {

    /** 时长预设（分钟）：专注, 休息 */
    private static final int[][] PRESETS = {{25, 5}, {45, 10}, {15, 3}};
    private static final long MINUTE = 60_000L;

    private ActivityPomodoroBinding binding;
    /**
     * Starts with the first preset, 25 minutes of focus and 5 of break, converted to milliseconds.
     */
    private final PomodoroTimer timer = new PomodoroTimer(PRESETS[0][0] * MINUTE, PRESETS[0][1] * MINUTE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so the same Runnable instance can be removed before each repost.
     */
    private final Runnable tick = this::refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPomodoroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pomodoroToolbarHost.pomodoroBack.setOnClickListener(v -> finish());
        binding.pomodoroToolbarHost.pomodoroSettings.setOnClickListener(v -> showSettingsDialog());
        binding.pomodoroBtnMain.setOnClickListener(v -> {
            // One timestamp is shared by pause and start, so the stored remainder matches the
            // moment of the click.
            long now = SystemClock.elapsedRealtime();
            if (timer.isRunning()) {
                timer.pause(now);
            } else {
                timer.start(now);
            }
            refresh();
        });
        binding.pomodoroBtnReset.setOnClickListener(v -> {
            timer.reset();
            refresh();
        });
        refresh();
    }

    private void showSettingsDialog() {
        String[] items = new String[PRESETS.length];
        for (int i = 0; i < PRESETS.length; i++) {
            items[i] = getString(R.string.pomodoro_preset, PRESETS[i][0], PRESETS[i][1]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.pomodoro_settings_title)
                .setItems(items, (dialog, which) -> {
                    // setDurations also resets, so choosing a preset drops any running or paused
                    // session back to a fresh focus phase. The completed count is kept.
                    timer.setDurations(PRESETS[which][0] * MINUTE, PRESETS[which][1] * MINUTE);
                    refresh();
                })
                .show();
    }

    private void refresh() {
        // Cleared first, so a refresh from a click during a run never leaves two ticks queued.
        handler.removeCallbacks(tick);
        long now = SystemClock.elapsedRealtime();
        // update may end the phase and stop the timer. Calling it before reading remaining makes
        // the next phase's full time show at once.
        timer.update(now);
        long remaining = timer.remaining(now);
        // Rounded up to whole seconds: 1 ms and 1000 ms both show 00:01, 1001 ms shows 00:02, and
        // a fresh 25-minute focus shows 25:00.
        long seconds = (remaining + 999) / 1000;
        binding.tvTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        boolean work = timer.getPhase() == PomodoroTimer.PHASE_WORK;
        binding.tvPhase.setText(work ? R.string.pomodoro_phase_work : R.string.pomodoro_phase_break);
        binding.tvStats.setText(getString(R.string.pomodoro_stats, timer.getCompleted()));
        int color = ContextCompat.getColor(this, work ? R.color.pomodoro_work : R.color.pomodoro_break);
        binding.circleProgress.setStrokeColor(color);
        binding.circleProgress.setProgress(timer.progress(now), false);
        binding.particleView.setBaseColor(color);
        binding.pomodoroBtnMain.setImageResource(timer.isRunning()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Here remaining is above 0, because update has already stopped a finished phase. For
        // example, with 2500 ms left the delay is 2499 % 1000 + 1 = 500 ms, exactly when the
        // display drops from 00:03 to 00:02.
        if (timer.isRunning()) {
            binding.particleView.startAnimating();
            // 下一次显示的秒数变化时再刷新
            handler.postDelayed(tick, (remaining - 1) % 1000 + 1);
        } else {
            binding.particleView.pauseAnimating();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick still queued would otherwise run refresh on this screen's views after it is
        // destroyed.
        handler.removeCallbacks(tick);
    }
}
