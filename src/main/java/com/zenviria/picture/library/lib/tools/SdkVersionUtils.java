/*
 * Answers whether the device runs API level 29 or above.
 */
package com.zenviria.picture.library.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** 是否 Android Q（10）及以上 */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
