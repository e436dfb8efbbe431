/*
 * Tries a fixed sequence of intents to bring the user to this app's live wallpaper service,
 * stopping at the first that starts. It first uses component-targeted
 * ACTION_CHANGE_LIVE_WALLPAPER: the default handler, then the AOSP livepicker, then on
 * Xiaomi-family devices the miwallpaper package. Next come the generic live wallpaper chooser, the
 * Xiaomi wallpaper app's launcher entry, and finally display settings. RESULT_PREVIEW means a
 * screen for this specific component opened, while RESULT_CHOOSER means only a generic picker or
 * settings screen did. Every attempt goes through launchSafely, which turns exceptions into false.
 */
package com.lms.ledtool.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.zenviria.base.LogUtils;

import java.util.Locale;

/**
 * 动态壁纸：按厂商做多策略唤起。
 */
public final class LiveWallpaperLaunchHelper {

    /**
     * Request code for launches from an Activity; results come back to that activity's
     * onActivityResult under this value.
     */
    private static final int REQUEST_CODE_WALLPAPER = 10086;

    public static final int RESULT_FAILED = 0;
    public static final int RESULT_PREVIEW = 1;
    public static final int RESULT_CHOOSER = 2;

    private LiveWallpaperLaunchHelper() {
    }

    /**
     * @return 成功则为 {@link #RESULT_PREVIEW} 或 {@link #RESULT_CHOOSER}；全部失败 {@link #RESULT_FAILED}。
     */
    public static int openLiveWallpaperPreview(Context context, Class<?> wallpaperServiceClass) {
        if (context == null || wallpaperServiceClass == null) {
            return RESULT_FAILED;
        }
        ComponentName component = new ComponentName(context.getPackageName(), wallpaperServiceClass.getName());
        // Device detection only gates strategies 3 and 5; every other strategy runs on all brands.
        boolean xiaomi = isXiaomiFamily();
        Activity activity = context instanceof Activity ? (Activity) context : null;

        if (xiaomi) {
            LogUtils.Sming("LiveWallpaper: 检测到小米系设备");
        }

        // 策略 1：系统标准（任意厂商先试）
        Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (launchSafely(activity, context, i, "策略1 ACTION_CHANGE 默认")) {
            return RESULT_PREVIEW;
        }

        // 策略 2：AOSP 动态壁纸选择器包
        Intent live = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        live.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        live.setPackage("com.android.wallpaper.livepicker");
        if (launchSafely(activity, context, live, "策略2 livepicker")) {
            return RESULT_PREVIEW;
        }

        // 策略 3：小米专用入口（带组件）
        if (xiaomi) {
            Intent mi = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            mi.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
            mi.setPackage("com.miui.miwallpaper");
            if (launchSafely(activity, context, mi, "策略3 miwallpaper ACTION_CHANGE")) {
                return RESULT_PREVIEW;
            }
        }

        // 策略 4：系统壁纸选择器
        Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (launchSafely(activity, context, chooser, "策略4 CHOOSER")) {
            return RESULT_CHOOSER;
        }

        if (xiaomi) {
            try {
                // getLaunchIntentForPackage returns null when the package is absent or has no
                // launcher entry, which skips this step without an exception.
                Intent miApp = context.getPackageManager().getLaunchIntentForPackage("com.miui.miwallpaper");
                if (miApp != null && launchSafely(activity, context, miApp, "策略5 miwallpaper 主界面")) {
                    return RESULT_CHOOSER;
                }
            } catch (Exception e) {
                LogUtils.Sming("LiveWallpaper: 策略5 异常: " + e.getMessage());
            }
        }

        // Last resort: opens display settings with no wallpaper component, so the user must
        // navigate there alone. It is still reported as RESULT_CHOOSER.
        try {
            Intent settings = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
            if (launchSafely(activity, context, settings, "策略6 DISPLAY_SETTINGS")) {
                return RESULT_CHOOSER;
            }
        } catch (Exception ignored) {
        }

        LogUtils.Sming("LiveWallpaper: 所有策略均失败");
        return RESULT_FAILED;
    }

    /**
     * Success means only that starting the activity threw nothing; whether the user actually
     * applied the wallpaper is not known here.
     */
    private static boolean launchSafely(Activity activity, Context context, Intent intent, String label) {
        try {
            // Only the non-activity path adds NEW_TASK, which starting from a non-activity context
            // requires. Strategies 2, 3 and 6 set no flags of their own.
            if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_CODE_WALLPAPER);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            LogUtils.Sming("LiveWallpaper: " + label + " 成功");
            return true;
        } catch (Exception e) {
            LogUtils.Sming("LiveWallpaper: " + label + " 异常: " + e.getMessage());
            return false;
        }
    }

    private static boolean isXiaomiFamily() {
        // Lowercasing with Locale.US keeps matching independent of the device language, and a null
        // field is treated as no match. Example: brand "POCO" becomes "poco", so the device counts
        // as Xiaomi family.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.US) : "";
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.US) : "";
        return manufacturer.contains("xiaomi")
                || manufacturer.contains("redmi")
                || brand.contains("xiaomi")
                || brand.contains("redmi")
                || brand.contains("poco");
    }
}
