/*
 * Receives the WeChat SDK result of an authorization request; handleIntent dispatches it to onReq
 * or onResp. The page closes at once on an intent the SDK cannot handle, a non-login response, or
 * a failed or cancelled authorization. On success, the response code is sent to the login server.
 * If that login succeeds, the login data is stored, an app-internal broadcast is sent and the page
 * closes; on error, a message is shown and the page closes.
 */
package com.lms.ledtool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lms.ledtool.model.LoginData;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.network.ApiConstants;
import com.lms.ledtool.network.WeChatApiClient;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录的回调页（微信 SDK 约定的包名与类名）：用授权 code 登录服务器，保存登录信息并广播登录成功。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Broadcast action sent after a successful login; setPackage limits delivery to receivers in
     * this app.
     */
    public static final String ACTION_LOGIN_SUCCESS = "com.lms.ledtool.WECHAT_LOGIN_SUCCESS";

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, ApiConstants.WECHAT_OPEN_APP_ID, true);
        // false means the intent carried no SDK payload, so there is nothing to wait for.
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only SendAuth responses are expected here.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A user cancel gets its own message, and every other error code shares the generic
            // one.
            ToastNativeLayoutUtils.toast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消登录" : "微信授权失败");
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // The activity stays open until one of the two callbacks calls finish.
        WeChatApiClient.getInstance().loginWithWeChatCode(getApplicationContext(), code, new WeChatApiClient.LoginCallback() {
            @Override
            public void onSuccess(LoginData data) {
                UserManager.getInstance().onLoginSuccess(data);
                sendBroadcast(new Intent(ACTION_LOGIN_SUCCESS).setPackage(getPackageName()));
                ToastNativeLayoutUtils.toast(WXEntryActivity.this, "登录成功");
                finish();
            }

            @Override
            public void onError(String message) {
                ToastNativeLayoutUtils.toast(WXEntryActivity.this, "登录失败：" + message);
                finish();
            }
        });
    }
}
