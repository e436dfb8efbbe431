/*
 * Pure timing state with no Android calls: the caller passes the current time to every
 * time-dependent call. While running, only endAtMs matters; while stopped, only remainingMs does.
 * A phase ends only when update() is called at or after endAtMs, so display code calls update
 * before reading remaining or progress.
 */
package com.lms.ledtool.lab.time;

/**
 * 番茄钟的计时规则：专注到点进入休息，休息到点回到专注，每次换阶段后停下等用户开始；
 * 暂停保留剩余时间，重置回到一个完整的专注。时间（毫秒）由调用方传入。
 */
class PomodoroTimer {

    static final int PHASE_WORK = 0;
    static final int PHASE_BREAK = 1;

    private long workMs;
    private long breakMs;
    private int phase = PHASE_WORK;
    private boolean running;
    /** 未运行时的剩余时间 */
    private long remainingMs;
    /** 运行时本阶段结束的时刻 */
    private long endAtMs;
    private int completed;

    PomodoroTimer(long workMs, long breakMs) {
        setDurations(workMs, breakMs);
    }

    void setDurations(long workMs, long breakMs) {
        this.workMs = workMs;
        this.breakMs = breakMs;
        reset();
    }

    void start(long now) {
        if (!running) {
            // Resuming recomputes the end from the stored remainder, so paused time is not
            // counted. A start while already running is ignored.
            endAtMs = now + remainingMs;
            running = true;
        }
    }

    void pause(long now) {
        if (running) {
            // Read before running is cleared, because remaining() takes the running branch only
            // while it is set.
            remainingMs = remaining(now);
            running = false;
        }
    }

    void reset() {
        running = false;
        phase = PHASE_WORK;
        remainingMs = workMs;
    }

    /** 到点时换阶段并停下，返回 true；专注结束记一个完成的番茄 */
    boolean update(long now) {
        if (!running || now < endAtMs) {
            return false;
        }
        if (phase == PHASE_WORK) {
            // Only finishing a focus phase counts; finishing a break leaves the count unchanged.
            completed++;
            phase = PHASE_BREAK;
        } else {
            phase = PHASE_WORK;
        }
        running = false;
        // duration() now reads the new phase, so after a 25-minute focus this loads the 5-minute
        // break, which waits for start.
        remainingMs = duration();
        return true;
    }

    long remaining(long now) {
        // Clamped at 0, so a running timer past its end but not yet updated shows 0 rather than a
        // negative value.
        return running ? Math.max(0, endAtMs - now) : remainingMs;
    }

    /** 本阶段已过去的比例 0-1 */
    float progress(long now) {
        // For example, a 25-minute focus with 10 minutes left gives 1 - 600000/1500000 = 0.6.
        return 1f - remaining(now) / (float) duration();
    }

    private long duration() {
        return phase == PHASE_WORK ? workMs : breakMs;
    }

    int getPhase() {
        return phase;
    }

    boolean isRunning() {
        return running;
    }

    int getCompleted() {
        return completed;
    }
}
