/*
 * Starts WeChat OAuth login through the WeChat open SDK. It creates an API handle for the app id
 * and stops with a toast when the WeChat client is missing. Otherwise it registers the app and
 * sends an auth request with userinfo scope and LOGIN_STATE, so the reply can be matched when it
 * comes back.
 */
package com.lms.ledtool.util;

import android.app.Activity;

import com.lms.ledtool.network.ApiConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 发起微信授权登录；授权结果由 {@link com.lms.ledtool.wxapi.WXEntryActivity} 接收。
 */
public final class WeChatLoginHelper {

    /** 登录时发给微信、随授权结果原样带回的 state */
    public static final String LOGIN_STATE = "ledtool_wechat_login";

    private WeChatLoginHelper() {
    }

    public static void launchWeChatLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, ApiConstants.WECHAT_OPEN_APP_ID, true);
        if (!wxApi.isWXAppInstalled()) {
            ToastNativeLayoutUtils.toast(activity, "您还未安装微信客户端");
            return;
        }
        wxApi.registerApp(ApiConstants.WECHAT_OPEN_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = LOGIN_STATE;
        // A false result only means the request could not be dispatched; the login outcome itself
        // arrives later in WXEntryActivity.
        if (!wxApi.sendReq(req)) {
            ToastNativeLayoutUtils.toast(activity, "调起微信登录失败");
        }
    }
}
