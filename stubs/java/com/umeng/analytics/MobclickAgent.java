package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng's event API (com.umeng.umsdk:common), which no registry here serves.
 * It records each event it is given, as "id=value", in memory; nothing is sent anywhere.
 */
public final class MobclickAgent {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + "=" + label);
    }

    public static void onKillProcess(Context context) {
    }

    /** The events recorded so far, oldest first. */
    public static List<String> getRecordedEvents() {
        return new ArrayList<>(events);
    }
}
