package com.lorradex;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK (Pangle/GroMore, repackaged as com.lorradex): an ad service, not rebuilt.
 * It initialises, keeps the personalised-ad choice it is given, never loads an ad and never grants a reward. Only a test's own call to
 * {@link #grantNextRewardForTest()} makes the next reward ad play through and grant its reward.
 */
public final class AdSdk {

    public interface RewardAdListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();

        void onError(int code, String message);
    }

    public static final int ERROR_NO_AD = 20001;

    private static boolean initialized;
    private static boolean grantNextReward;
    private static boolean personalizedAd = true;

    private AdSdk() {
    }

    public static void init(Context context, String appId, String appName) {
        initialized = true;
    }

    /** The user's choice of personalised ad recommendation, handed on before init. */
    public static void setPersonalizedAd(boolean enabled) {
        personalizedAd = enabled;
    }

    public static boolean isPersonalizedAd() {
        return personalizedAd;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    /** Whether a reward ad of that code id is loaded and can be shown: never, unless a test armed one. */
    public static boolean isRewardAdReady(String codeId) {
        return initialized && grantNextReward;
    }

    public static void showRewardAd(Activity activity, String codeId, RewardAdListener listener) {
        if (!isRewardAdReady(codeId)) {
            listener.onError(ERROR_NO_AD, "no ad");
            return;
        }
        grantNextReward = false;
        listener.onAdShow();
        listener.onRewardVerify(true);
        listener.onAdClose();
    }

    /** For tests only: the next reward ad plays and grants its reward. */
    public static void grantNextRewardForTest() {
        grantNextReward = true;
    }
}
