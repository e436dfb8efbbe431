/*
 * Tests the membership purchase flow against a stub server. A signed-in user opens the plan dialog
 * filled from the server, picks the yearly plan, and the app prepays an order and hands WeChat a
 * PayReq. A success reported through WXPayEntryActivity is checked with the server, so a success
 * result alone does not grant VIP. Only after the server marks the order paid does the user become
 * VIP: the pending order is cleared, a broadcast is sent, and the resumed screen shows the
 * already-VIP section. Signed out, subscribing leads to the login guide.
 */
package com.lms.ledtool.ui.membership;

import static com.lms.ledtool.testutil.MeTabTestSupport.broadcastSent;
import static com.lms.ledtool.testutil.MeTabTestSupport.installWeChat;
import static com.lms.ledtool.testutil.MeTabTestSupport.nextStarted;
import static com.lms.ledtool.testutil.MeTabTestSupport.payResult;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static com.lms.ledtool.testutil.MeTabTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.model.PaymentManager;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.testutil.StubServerRule;
import com.lms.ledtool.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MembershipBenefitsActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        signOut();
        // Every test starts signed out with WeChat installed, and the purchase test signs in
        // itself.
        installWeChat();
    }

    @Test
    public void buysAPlanWithWeChatPayAndOnlyAPaidOrderMakesTheUserVip() {
        signIn("buyer");
        ActivityController<MembershipBenefitsActivity> controller =
                Robolectric.buildActivity(MembershipBenefitsActivity.class).setup();
        MembershipBenefitsActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_subscribe_cta).getVisibility());

        // the plan list from /api/app-membership/plans, in a dialog
        activity.findViewById(R.id.btn_subscribe).performClick();
        // The plans load asynchronously, so the test waits for the dialog. It then idles the
        // looper 100 ms so the RecyclerView binds its rows; findViewHolderForAdapterPosition finds
        // only rows that have been bound.
        StubServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView plans = dialog.findViewById(R.id.rv_plans);
        assertEquals(3, plans.getAdapter().getItemCount());
        // Position 1 is the second of the three plans, which is expected to be the yearly plan
        // priced ¥68 and marked as recommended.
        View yearly = plans.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("年度会员", text(yearly, "年度会员").getText().toString());
        text(yearly, "¥68");
        text(yearly, "推荐");

        // choosing it prepays at the server and hands WeChat the SDK's PayReq
        yearly.performClick();
        // A non-empty pending order number shows that the prepay call has returned.
        StubServerRule.waitUntil(() -> !PaymentManager.getInstance().getPendingOrderNo().isEmpty());
        Intent toWeChat = nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        // The extras handed to WeChat are read back through the SDK's own PayReq.fromBundle.
        req.fromBundle(toWeChat.getExtras());
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        // The order number is kept here because the pending value is cleared after a confirmed
        // payment.
        String orderNo = PaymentManager.getInstance().getPendingOrderNo();

        // WeChat reports success, but the server has no payment for the order: it stays unpaid
        WXPayEntryActivity unpaid = payResult(BaseResp.ErrCode.ERR_OK);
        StubServerRule.waitUntil(unpaid::isFinishing);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isVip());

        // once the server has the payment, the confirmation makes the user VIP
        stub.server().markOrderPaid(orderNo);
        WXPayEntryActivity paid = payResult(BaseResp.ErrCode.ERR_OK);
        StubServerRule.waitUntil(paid::isFinishing);
        assertTrue(UserManager.getInstance().isVip());
        assertEquals("年度会员", UserManager.getInstance().getVipPlanName());
        // After confirmation the pending order is cleared and the purchase broadcast has gone out.
        assertTrue(PaymentManager.getInstance().getPendingOrderNo().isEmpty());
        assertTrue(broadcastSent("com.lms.ledtool.VIP_PURCHASE_SUCCESS"));

        // Pausing and resuming makes the screen show the user's new VIP state.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_already_vip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_subscribe_cta).getVisibility());
    }

    @Test
    public void subscribingSignedOutLeadsToTheLoginGuide() {
        MembershipBenefitsActivity activity = Robolectric.buildActivity(MembershipBenefitsActivity.class).setup().get();
        activity.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(LoginGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
