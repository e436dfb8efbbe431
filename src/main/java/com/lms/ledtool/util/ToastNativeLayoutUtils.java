/*
 * Shows short Toast messages, resolving a string resource first when given an id.
 */
package com.lms.ledtool.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示。
 */
public final class ToastNativeLayoutUtils {

    private ToastNativeLayoutUtils() {
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    public static void toast(Context context, String msg) {
        // The application context is used, so the toast holds no reference to the calling
        // Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
