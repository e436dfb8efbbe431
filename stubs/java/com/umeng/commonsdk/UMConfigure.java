package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which no registry here serves.
 * It only remembers whether it was initialised; nothing is sent anywhere.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        // Arguments ignored; Umeng's real init starts analytics with them.
        initialized = true;
    }

    /** Whether {@link #init} ran, i.e. analytics were started after consent. */
    public static boolean isInit() {
        return initialized;
    }
}
