/*
 * Receives the WeChat SDK result of a payment. An unhandled intent or a non-payment response just
 * closes the page, and a failed or cancelled payment clears the pending order and shows a message.
 * A successful payment is not taken as final: the pending order number saved in PaymentManager is
 * confirmed with the membership server. Only that confirmation clears the pending order and
 * broadcasts the purchase within the app.
 */
package com.lms.ledtool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lms.ledtool.model.PaymentManager;
import com.lms.ledtool.network.ApiConstants;
import com.lms.ledtool.network.MembershipApiClient;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页（微信 SDK 约定的包名与类名）：支付完成后向服务器确认待支付订单，确认成功则广播会员开通。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Broadcast action sent after the server confirms the order; setPackage limits delivery to
     * receivers in this app.
     */
    public static final String ACTION_VIP_PURCHASE_SUCCESS = "com.lms.ledtool.VIP_PURCHASE_SUCCESS";

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, ApiConstants.WECHAT_OPEN_APP_ID, true);
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // The pending order is dropped here on payment failure, and otherwise only after
            // server confirmation.
            PaymentManager.getInstance().clearPending();
            ToastNativeLayoutUtils.toast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
            finish();
            return;
        }
        String orderNo = PaymentManager.getInstance().getPendingOrderNo();
        // Without a pending order number there is nothing to confirm, so the page just closes.
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }
        ToastNativeLayoutUtils.toast(this, "正在确认支付结果...");
        // The second argument is passed as null; the page stays open until a callback calls
        // finish.
        MembershipApiClient.getInstance().confirmOrder(orderNo, null, new MembershipApiClient.ConfirmCallback() {
            @Override
            public void onSuccess() {
                PaymentManager.getInstance().clearPending();
                sendBroadcast(new Intent(ACTION_VIP_PURCHASE_SUCCESS).setPackage(getPackageName()));
                ToastNativeLayoutUtils.toast(WXPayEntryActivity.this, "会员开通成功");
                finish();
            }

            @Override
            public void onError(String message) {
                // The server's error message is shown as is, and the pending order stays stored.
                ToastNativeLayoutUtils.toast(WXPayEntryActivity.this, message);
                finish();
            }
        });
    }
}
