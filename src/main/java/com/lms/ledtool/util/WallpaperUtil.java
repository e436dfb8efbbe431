/*
 * Checks whether the active live wallpaper is a given service of this app by comparing both the
 * package name and the fully qualified service class name.
 */
package com.lms.ledtool.util;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

/**
 * 壁纸工具。
 */
public final class WallpaperUtil {

    private WallpaperUtil() {
    }

    /** 当前动态壁纸是否就是本应用的 serviceClass。 */
    public static boolean wallpaperIsUsed(Context context, Class<?> serviceClass) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo() is null when a static image wallpaper is set, which yields false.
        return info != null
                && context.getPackageName().equals(info.getPackageName())
                && serviceClass.getName().equals(info.getServiceName());
    }
}
