/*
 * Logging gated by one flag under one fixed tag: nothing is written until init(true), since
 * enabled defaults to false. The one-argument form logs at debug level, and the two-argument form
 * logs at error level with the throwable.
 */
package com.zenviria.base;

import android.util.Log;

/**
 * 日志工具：统一 tag "Sming"，由 {@link #init(boolean)} 开关。
 */
public final class LogUtils {

    private static final String TAG = "Sming";
    private static boolean enabled;

    private LogUtils() {
    }

    public static void init(boolean enable) {
        enabled = enable;
    }

    public static void Sming(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void Sming(String msg, Throwable tr) {
        if (enabled) {
            Log.e(TAG, msg, tr);
        }
    }
}
