package com.lms.ledtool.testutil;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.ledtool.model.PaymentManager;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.wxapi.WXEntryActivity;
import com.lms.ledtool.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Me tab's tests: rows found by the text the user sees, WeChat on the device and its answers, the account. */
public final class MeTabTestSupport {

    private MeTabTestSupport() {
    }

    /**
     * Depth-first, in view order. Only TextViews that are shown and whose text equals this exactly
     * are found, so hidden copies of a label never match. Gives an empty list when nothing
     * matches.
     */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // contentEquals compares characters, so spanned text matches as well as plain strings.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i), text));
            }
        }
        return found;
    }

    /**
     * Takes the first match in view order. The test fails, naming the text, when no view shows it.
     */
    public static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        assertNotNull("no view shows \"" + text + "\"", found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the row (the text's parent) that shows this title. */
    public static void clickRow(View root, String title) {
        ((View) text(root, title).getParent()).performClick();
    }

    public static void clickRow(Activity activity, String title) {
        clickRow(activity.getWindow().getDecorView(), title);
    }

    /**
     * Each call takes one intent off the application's record of started activities, and gives
     * null once none are left.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Installs WeChat on the device (Robolectric's package manager), signed with the certificate the SDK checks for. */
    public static void installWeChat() throws ReflectiveOperationException {
        // The certificate is read from the SDK's own private field rather than copied, so it
        // always equals what the SDK compares against. A renamed field throws
        // NoSuchFieldException.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK reads these metadata keys from the installed WeChat package. The values are kept
        // as given.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat answers with: the SDK's own response bundle, sent through the SDK's own channel to the app's entry. */
    public static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Added to the SDK's response bundle, as WeChat's answers carry it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The SDK starts the app's entry activity. The test takes that intent from the record
        // instead of letting it run.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Gives back the intent, so callers build the entry activity with Robolectric themselves.
        return nextStarted();
    }

    /** Signs in as WeChat's user of this code: WeChat's auth answer reaches WXEntryActivity, which logs in at the server. */
    public static WXEntryActivity signIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "ledtool_wechat_login";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class))
                .setup().get();
        // Login at the server is asynchronous. This returns once the user is logged in, or fails
        // after 10 s.
        StubServerRule.waitUntil(() -> UserManager.getInstance().isLoggedIn());
        return entry;
    }

    /** Starts each test signed out with no order pending (the account singletons outlive a test). */
    public static void signOut() {
        UserManager.getInstance().logout();
        PaymentManager.getInstance().clearPending();
    }

    /** WeChat Pay's answer for the pending order reaches WXPayEntryActivity, which confirms it at the server. */
    public static WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // No wait here. Callers wait for the server's confirmation themselves.
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class)).setup().get();
    }

    /**
     * True if any broadcast sent so far in this test had this action. The record keeps every
     * broadcast.
     */
    public static boolean broadcastSent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
