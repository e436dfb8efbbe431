/*
 * Sets up process-wide state before any activity runs: the static instance, the distribution
 * channel, SDK pre-initialization and the local database. Full analytics, crash reporting, ads,
 * launch recording and WeChat registration run here only when the first-start flag shows consent
 * was given in an earlier session. Otherwise LEDNewMainActivity does that work after consent. A
 * lifecycle callback counts started activities so the logged-in user's profile is refreshed each
 * time the app comes to the foreground.
 */
package com.lms.ledtool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.dao.GreenDaoHelper;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.network.AppUsageApiClient;
import com.lms.ledtool.network.WeChatApiClient;
import com.lms.ledtool.util.SPUtils;
import com.zenviria.base.BaseApplication;
import com.zenviria.base.LogUtils;
import com.zenviria.base.ui.QMUISwipeBackActivityManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

/**
 * 描述：Application
 */
public class MyApplication extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null and getContext throws if called before
     * that runs.
     */
    private static MyApplication mInstance;
    public static String channel;
    public final static String youmengID = "YOUR_UMENG_APP_KEY";

    /**
     * True only when the channel equals "oppo" or "vivo" exactly, since the comparison is
     * case-sensitive.
     */
    public static boolean isViVOAndOPPO = false;

    public final static String vivo = "vivo";
    public final static String oppo = "oppo";

    /**
     * 获取当前活动的 Application
     *
     * @return Application
     */
    public static MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        //日志开关
        LogUtils.init(false);

        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = ai.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "";
        }

        isViVOAndOPPO = false;
        if (channel.equals(oppo) || channel.equals(vivo)) {
            isViVOAndOPPO = true;
        } else {
            isViVOAndOPPO = false;
        }
        // Pre-initialization runs on every start, while the full init below waits for consent.
        UMConfigure.preInit(mInstance, youmengID, channel);

        AdInitUtils.init(this);

        // Non-zero once the consent dialog has been accepted in a previous session.
        if (SPUtils.getInt("sp_file_name", "first_start", 0) != 0) {

            // 初始化友盟统计
            UMConfigure.init(this, youmengID, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

            if (AdInitUtils.isCanShowAd()) {
                AdInitUtils.init(this);
                AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
            }

            AppUsageApiClient.getInstance().recordAppLaunch(MyApplication.this);

            String wxAppId = "YOUR_WECHAT_APP_ID";
            final IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.this, wxAppId, true);
            boolean flag = api.registerApp(wxAppId);
            LogUtils.Sming(" WeChat SDK registration: " + flag);

        }

        GreenDaoHelper.getInstance().initDatabase(this);
        QMUISwipeBackActivityManager.init(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop. A new activity starts before the
            // previous one stops, so switching screens goes 1→2→1. Only a cold start or a return
            // from the background moves the count from 0 to 1 and triggers the refresh.
            int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity,  Bundle savedInstanceState) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1) {
                    // 应用从后台回到前台
                    if(UserManager.getInstance().isLoggedIn()){
                        // 刷新用户信息
                        WeChatApiClient.getInstance().refreshUserProfile(new WeChatApiClient.RefreshProfileCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.Sming(" 用户信息已刷新");
                            }

                            @Override
                            public void onError(String errorMessage) {
                                LogUtils.Sming(" 刷新用户信息失败 "+ errorMessage);
                            }
                        });
                    }
                }
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


    /**
     * 获取当前 Application
     *
     * @param context context
     * @return Application
     */
    public static MyApplication get(Context context) {
        // Throws ClassCastException if the context's application object is not a MyApplication.
        return (MyApplication) context.getApplicationContext();
    }
}
