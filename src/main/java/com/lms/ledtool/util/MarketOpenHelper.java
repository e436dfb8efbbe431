package com.lms.ledtool.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 跳转应用市场详情页。
 * 小米系设备先尝试 mimarket://，再回退 https://app.mi.com，最后回退标准 market://。
 */
public final class MarketOpenHelper {

    private static final String MI_MARKET_PKG = "com.xiaomi.market";

    private MarketOpenHelper() {
    }

    /**
     * 打开指定包名的应用详情页（优先本机商店）。
     *
     * @param context   可为 Application 或 Activity
     * @param packageId 应用包名
     * @return 已触发系统跳转（含经降级仍返回的已发往浏览器等情形）
     */
    public static boolean openAppMarketPage(Context context, String packageId, String referrer) {
        if (context == null || TextUtils.isEmpty(packageId)) {
            return false;
        }
        // Launches go through the application context, so every intent carries NEW_TASK, which a
        // non-activity context needs to start an activity.
        Context appContext = context.getApplicationContext();
        boolean xiaomi = isXiaomiFamily();

        if (xiaomi) {
            // mimarket 协议：先不锁定包名，再锁定小米商店包名
            Uri miUri = Uri.parse("mimarket://details?id=" + packageId + "&back=true");
            if (tryViewUri(appContext, miUri, null, Intent.FLAG_ACTIVITY_NEW_TASK)) {
                return true;
            }
            if (tryViewUri(appContext, miUri, MI_MARKET_PKG, Intent.FLAG_ACTIVITY_NEW_TASK)) {
                return true;
            }
            // 浏览器打开小米商店详情（web）
            Uri web = Uri.parse("https://app.mi.com/details?id=" + packageId);
            if (tryViewUri(appContext, web, null, Intent.FLAG_ACTIVITY_NEW_TASK)) {
                return true;
            }
        }

        String marketSchemeUrl = "market://details?id=" + packageId;
        if (!TextUtils.isEmpty(referrer)) {
            marketSchemeUrl = marketSchemeUrl + "&referrer=" + referrer;
        }
        return tryViewUri(appContext, Uri.parse(marketSchemeUrl), null, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 等同于 {@link #openAppMarketPage(Context, String, String)} 中 referrer 为空。
     */
    public static boolean openAppMarketPage(Context context, String packageId) {
        return openAppMarketPage(context, packageId, null);
    }

    private static boolean tryViewUri(Context context, Uri uri, String optionalPackage, int addFlags) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(addFlags);
            if (!TextUtils.isEmpty(optionalPackage)) {
                intent.setPackage(optionalPackage);
            }
            // Any exception, such as no activity handling the URI, becomes false; true only means
            // some activity was started.
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean isXiaomiFamily() {
        String m = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.US) : "";
        String b = Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.US) : "";
        return m.contains("xiaomi")
                || m.contains("redmi")
                || b.contains("xiaomi")
                || b.contains("redmi")
                || b.contains("poco");
    }
}
