package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which no registry here serves.
 * It only remembers whether it was pre-initialised and initialised, with which key and channel; nothing is sent anywhere.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    /** Whether {@link #init} ran, i.e. analytics were started after consent. */
    public static boolean isInit() {
        return initialized;
    }

    public static String getChannel() {
        return channel;
    }
}
