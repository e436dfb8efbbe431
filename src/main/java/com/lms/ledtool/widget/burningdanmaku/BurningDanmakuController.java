/*
 * Runs the burn, hold and fade phases as a chain of linear ValueAnimators, one at a time. Each
 * phase is started from the previous phase's end callback and pushes its values into the Drive.
 * The field current holds the active animator and acts as a token: only its end callback may
 * advance the chain. After the fade, the Drive decides whether to loop back to the burn phase or
 * stop.
 */
package com.lms.ledtool.widget.burningdanmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 燃烧弹幕的时序：燃烧 0→1，停留，淡出 1→0，然后由 {@link Drive} 决定换下一条 / 循环 / 结束。
 */
public class BurningDanmakuController {

    /** 被驱动的一方（弹幕 View）。 */
    public interface Drive {
        void setBurnProgress(float progress01);

        void setFadeAlpha(float alpha01);

        /** 淡出结束后调用：准备好下一条返回 true（继续燃烧），否则结束。 */
        boolean prepareNextMessageAfterFade();

        void invalidateView();
    }

    private final Drive drive;

    /**
     * Durations are read when each phase starts, so a setter call affects the next phase, not the
     * one already playing.
     */
    private long burnDurationMs = 1800;
    private long holdDurationMs = 700;
    private long fadeDurationMs = 400;

    private ValueAnimator current;
    private boolean running;

    public BurningDanmakuController(Drive drive) {
        this.drive = drive;
    }

    public void setBurnDuration(long ms) {
        burnDurationMs = ms;
    }

    public void setHoldDuration(long ms) {
        holdDurationMs = ms;
    }

    public void setFadeDuration(long ms) {
        fadeDurationMs = ms;
    }

    public boolean isRunning() {
        return running;
    }

    public void startBurnSequence() {
        // Cancelling first stops two chains from running at once when a sequence is restarted.
        cancel();
        running = true;
        runBurn();
    }

    public void cancel() {
        running = false;
        ValueAnimator a = current;
        current = null;
        if (a != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also fires
            // onAnimationEnd, which would otherwise start the next phase.
            a.removeAllListeners();
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    public void pause() {
        // Only freezes the active phase; it does nothing between sequences, when current is null.
        if (current != null) current.pause();
    }

    public void resume() {
        if (current != null) current.resume();
    }

    private void runBurn() {
        // Resets alpha to fully visible and progress to 0, so a looped message starts clean after
        // the previous fade down to 0.
        drive.setFadeAlpha(1f);
        drive.setBurnProgress(0f);
        play(ValueAnimator.ofFloat(0f, 1f), burnDurationMs,
                a -> drive.setBurnProgress((float) a.getAnimatedValue()),
                this::runHold);
    }

    private void runHold() {
        drive.setBurnProgress(1f);
        // The hold animator only counts time; it has no update callback of its own, though play
        // still invalidates the view on each frame.
        play(ValueAnimator.ofFloat(0f, 1f), holdDurationMs, null, this::runFade);
    }

    private void runFade() {
        play(ValueAnimator.ofFloat(1f, 0f), fadeDurationMs,
                a -> drive.setFadeAlpha((float) a.getAnimatedValue()),
                () -> {
                    drive.setFadeAlpha(0f);
                    // true restarts the burn for the next message; false ends the sequence and
                    // clears current, so pause and resume become no-ops.
                    if (drive.prepareNextMessageAfterFade()) {
                        runBurn();
                    } else {
                        running = false;
                        current = null;
                        drive.invalidateView();
                    }
                });
    }

    private void play(ValueAnimator a, long duration, ValueAnimator.AnimatorUpdateListener update, Runnable next) {
        current = a;
        a.setDuration(duration);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(anim -> {
            if (update != null) update.onAnimationUpdate(anim);
            drive.invalidateView();
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores the end of an animator that has since been replaced or cleared, so a
                // stale animator cannot advance the chain.
                if (current == animation) next.run();
            }
        });
        a.start();
    }
}
