/*
 * Wraps the ad SDK behind static calls. init(Context) stores the application context, and the
 * five-argument init then records the reward slot, applies the saved personalized-ad preference
 * and starts the SDK with that context, so the two must run in that order. The reward calls reuse
 * the recorded slot, and isCanShowAd depends on membership alone.
 */
package com.lms.ledtool.ad;

import android.app.Activity;
import android.content.Context;

import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.ui.about.AboutPage;
import com.lms.ledtool.util.SPUtils;
import com.lorradex.AdSdk;

/**
 * 广告 SDK 的初始化与激励视频入口。会员不展示广告。
 */
public final class AdInitUtils {

    private static Context sContext;
    private static String sRewardCodeId;

    private AdInitUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context so the static field never holds an Activity.
        sContext = context.getApplicationContext();
    }

    /**
     * @param appName      应用名
     * @param appId        广告平台应用 id
     * @param splashCodeId 开屏广告位
     * @param rewardCodeId 激励视频广告位
     * @param rewardName   激励奖励名称
     */
    public static void init(String appName, String appId, String splashCodeId, String rewardCodeId, String rewardName) {
        sRewardCodeId = rewardCodeId;
        // Personalized ads stay on unless the preference was saved as false.
        AdSdk.setPersonalizedAd(SPUtils.getBoolean(SPUtils.fileName, AboutPage.SP_KEY_AD_GEXINGHUA, true));
        AdSdk.init(sContext, appId, appName);
    }

    public static boolean isCanShowAd() {
        return !UserManager.getInstance().isVip();
    }

    public static boolean isRewardAdReady() {
        return AdSdk.isRewardAdReady(sRewardCodeId);
    }

    public static void showRewardAd(Activity activity, AdSdk.RewardAdListener listener) {
        AdSdk.showRewardAd(activity, sRewardCodeId, listener);
    }
}
