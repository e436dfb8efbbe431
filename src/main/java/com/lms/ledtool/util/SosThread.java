/*
 * Runs an endless Morse SOS blink on its own thread through a flash callback supplied by the
 * caller. run() walks SOS_UNITS, turning the light on at even indices and off at odd ones, and
 * sleeps each entry times UNIT_MS. stopThread() clears the running flag under the same lock that
 * guards every switch and then interrupts the sleep, so once it returns no further open or close
 * call can happen.
 */
package com.lms.ledtool.util;

/**
 * SOS 求救闪光：按摩尔斯码 ··· ——— ··· 循环开关闪光灯，直到 {@link #stopThread()}。
 */
public class SosThread extends Thread {

    /** 闪光灯开关，由页面实现 */
    public interface IFlashControl {
        void openFlash();

        void closeFlash();
    }

    /** 一个点（一个单位）的时长，毫秒 */
    public static final long UNIT_MS = 250;

    /**
     * 亮、灭交替的时长（单位数），从亮开始：点亮 1、划亮 3，码间灭 1，字母间灭 3，一轮结束灭 7。
     * S = ···，O = ———，S = ···
     */
    public static final int[] SOS_UNITS = {
            1, 1, 1, 1, 1, 3,
            3, 1, 3, 1, 3, 3,
            1, 1, 1, 1, 1, 7};

    private final IFlashControl flashControl;
    private final Object lock = new Object();
    private boolean running = true;

    public SosThread(IFlashControl flashControl) {
        this.flashControl = flashControl;
    }

    @Override
    public void run() {
        try {
            while (true) {
                for (int i = 0; i < SOS_UNITS.length; i++) {
                    // An even index is a lit phase; for example, i = 6 turns the light on for 3
                    // units, a 750 ms dash.
                    if (!switchFlash(i % 2 == 0)) {
                        return;
                    }
                    pause(SOS_UNITS[i] * UNIT_MS);
                }
            }
        } catch (InterruptedException e) {
            // stopThread() 打断等待
        }
    }

    /** 停止后不再开关闪光灯，返回 false */
    private boolean switchFlash(boolean on) {
        synchronized (lock) {
            if (!running) {
                return false;
            }
            if (on) {
                flashControl.openFlash();
            } else {
                flashControl.closeFlash();
            }
            return true;
        }
    }

    /**
     * Overridable delay step; it must stay interruptible so that stopThread() can cut a wait
     * short.
     */
    protected void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** 停止闪烁：返回后本线程不会再开关闪光灯 */
    public void stopThread() {
        synchronized (lock) {
            running = false;
        }
        // The flag is cleared before the interrupt. A sleeping run() wakes with
        // InterruptedException and exits, and one caught between sleeps sees the cleared flag on
        // its next switch.
        interrupt();
    }
}
