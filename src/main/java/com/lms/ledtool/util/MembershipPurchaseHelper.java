/*
 * Fetches membership plans for "LedTool", stores them through UserManager and lists them in a
 * dialog; tapping a plan closes it and starts a WeChat payment. The payment path checks that
 * WeChat is installed and asks the server for a prepay order. It then checks the order number,
 * prepayId and timestamp, builds a PayReq and hands it to the WeChat SDK. PaymentManager holds the
 * order number as pending across that hand-off. Every server callback first returns if the
 * activity is finishing.
 */
package com.lms.ledtool.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.adapter.VipPlanAdapter;
import com.lms.ledtool.model.PaymentManager;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.VipPlan;
import com.lms.ledtool.model.WeChatPrepayResponse;
import com.lms.ledtool.network.MembershipApiClient;
import com.zenviria.handwriting.BaseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 套餐列表 Dialog + 微信发起支付。
 */
public final class MembershipPurchaseHelper {

    /**
     * 拉取套餐成功并展示 Dialog（含空列表提示与错误 Toast）。
     *
     * @return {@code false} 表示无法立即弹窗（activity 为空或正在结束），{@code true} 表示已发起请求，调用方无需再 toast。
     */
    public static boolean showPlanDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // The loading toast shows before the request and true is returned at once. Plans, an empty
        // list and errors are all reported later from the callback.
        ToastNativeLayoutUtils.toast(activity, R.string.membership_plans_loading);
        MembershipApiClient.getInstance().fetchMembershipPlans("LedTool", new MembershipApiClient.PlansCallback() {
            @Override
            public void onSuccess(List<VipPlan> plans) {
                // The response can arrive after the activity started finishing; nothing is shown
                // in that case.
                if (activity.isFinishing()) {
                    return;
                }
                // This runs before the empty check, so a null or empty list is also handed to
                // UserManager.
                UserManager.getInstance().updateLocalMembershipPlans(plans);
                if (plans != null && !plans.isEmpty()) {
                    showPlanDialogInternal(activity, plans);
                } else {
                    ToastNativeLayoutUtils.toast(activity, R.string.no_plans_available);
                }
            }

            @Override
            public void onError(String message) {
                if (activity.isFinishing()) {
                    return;
                }
                if (message != null && !message.isEmpty()) {
                    ToastNativeLayoutUtils.toast(activity, message);
                } else {
                    // Fallback text when the server gives a null or empty message.
                    ToastNativeLayoutUtils.toast(activity, "加载套餐失败");
                }
            }
        });
        return true;
    }

    private static void showPlanDialogInternal(Activity activity, List<VipPlan> plans) {
        BaseDialog dialog = new BaseDialog(activity).setCustomerContent(R.layout.dialog_membership_plans);
        RecyclerView rvPlans = dialog.findViewById(R.id.rv_plans);
        TextView tvEmpty = dialog.findViewById(R.id.tv_empty_plans);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        // The empty view stays hidden because this method is only reached with a non-empty list.
        rvPlans.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);

        rvPlans.setLayoutManager(new LinearLayoutManager(activity));
        // 10dp in pixels, split half above and half below each item, so neighbours sit 10dp apart
        // and the list ends get 5dp. Example: density 2.75 gives 27 px, half is 13, so items are
        // 26 px apart.
        int gapPx = (int) (10 * activity.getResources().getDisplayMetrics().density);
        rvPlans.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.top = gapPx / 2;
                outRect.bottom = gapPx / 2;
            }
        });

        VipPlanAdapter adapter = new VipPlanAdapter(plans);
        adapter.setOnPlanClickListener(plan -> {
            dialog.dismiss();
            startVipPayment(activity, plan);
        });
        rvPlans.setAdapter(adapter);

        tvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void startVipPayment(Activity activity, VipPlan plan) {
        if (activity == null) {
            return;
        }
        // The installed check comes before any server request, so no prepay order is created when
        // the WeChat client is missing.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            ToastNativeLayoutUtils.toast(activity, "您还未安装微信客户端");
            return;
        }
        ToastNativeLayoutUtils.toast(activity, "正在获取支付信息...");
        MembershipApiClient.getInstance().createWeChatPrepay(plan.getPlanId(), new MembershipApiClient.PrepayCallback() {
            @Override
            public void onSuccess(WeChatPrepayResponse response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                WeChatPrepayResponse.DataBean payData = response.getData();
                String orderNo = payData != null ? payData.getOrderNo() : null;
                // savePendingOrder needs this number. Past this check payData is non-null, because
                // a null payData leaves orderNo null.
                if (orderNo == null || orderNo.isEmpty()) {
                    ToastNativeLayoutUtils.toast(activity, "预下单失败：未返回订单号");
                    return;
                }
                if (payData.getPrepayId() == null || payData.getPrepayId().isEmpty()) {
                    ToastNativeLayoutUtils.toast(activity,
                            "后端未返回微信支付参数(prepayId等)，请确认预下单接口已调用微信统一下单并返回 appId/partnerId/prepayId/sign");
                    return;
                }
                // The response's getTimestampForPay wins and the data block's timestamp is the
                // fallback; with neither, nothing is sent.
                String payTs = response.getTimestampForPay();
                if (payTs == null || payTs.isEmpty()) {
                    payTs = payData.getTimestamp();
                }
                if (payTs == null || payTs.isEmpty()) {
                    ToastNativeLayoutUtils.toast(activity, "后端未返回 timestamp，微信 PayReq 必填项");
                    return;
                }
                // A missing package value defaults to Sign=WXPay.
                String pkg = payData.getPackageValue();
                if (pkg == null || pkg.isEmpty()) {
                    pkg = "Sign=WXPay";
                }
                PayReq req = new PayReq();
                req.appId = payData.getAppId();
                req.partnerId = payData.getPartnerId();
                req.prepayId = payData.getPrepayId();
                req.packageValue = pkg;
                req.nonceStr = payData.getNonceStr();
                req.timeStamp = payTs;
                req.sign = payData.getSign();
                // The order is recorded before sendReq and cleared when sendReq returns false, so
                // it stays pending only when WeChat accepted the request.
                PaymentManager.getInstance().savePendingOrder(orderNo);
                if (!wxApi.sendReq(req)) {
                    PaymentManager.getInstance().clearPending();
                    ToastNativeLayoutUtils.toast(activity, "调起微信支付失败");
                }
            }

            @Override
            public void onError(String message) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The server's message is shown as given.
                ToastNativeLayoutUtils.toast(activity, message);
            }
        });
    }
}
