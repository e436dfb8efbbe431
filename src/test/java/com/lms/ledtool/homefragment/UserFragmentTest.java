/*
 * Exercises the Me tab fragment inside a bare Robolectric FragmentActivity, with StubServerRule
 * serving the membership backend. Each test starts signed out, builds the tab with showMeTab, then
 * clicks its rows and profile card. It reads back the started intents, dialogs, toasts and
 * clipboard. Sign-in and payment go through MeTabTestSupport helpers that deliver the WeChat auth
 * and pay results. The VIP test needs a fixed order: fetch plans, start the payment, mark the
 * order paid on the server, then deliver the pay result.
 */
package com.lms.ledtool.homefragment;

import static com.lms.ledtool.testutil.MeTabTestSupport.clickRow;
import static com.lms.ledtool.testutil.MeTabTestSupport.installWeChat;
import static com.lms.ledtool.testutil.MeTabTestSupport.nextStarted;
import static com.lms.ledtool.testutil.MeTabTestSupport.payResult;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lms.ledtool.R;
import com.lms.ledtool.model.PaymentManager;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.VipPlan;
import com.lms.ledtool.network.MembershipApiClient;
import com.lms.ledtool.testutil.StubServerRule;
import com.lms.ledtool.ui.about.AboutAppActivity;
import com.lms.ledtool.ui.membership.MembershipBenefitsActivity;
import com.lms.ledtool.ui.membership.UserProfileDetailActivity;
import com.lms.ledtool.util.MembershipPurchaseHelper;
import com.lms.ledtool.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /**
     * Runs the stub server for every test; stub.server() also lets the VIP test mark an order paid
     * directly on the server side.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Both fields are set by showMeTab and stay null until it runs, so every test must call it
     * before touching page.
     */
    private FragmentActivity host;
    private View page;

    /**
     * UserManager is a process-wide singleton, so signing out before each test keeps one test's
     * login from leaking into the next card.
     */
    @Before
    public void setUp() {
        signOut();
    }

    private void showMeTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment fragment = new UserFragment();
        // commitNow rather than commit: a queued transaction would not have created the view yet,
        // and getView() on the next line would return null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
    }

    @Test
    public void rowsOpenAboutTheIdeasDialogAndTheStore() {
        showMeTab();
        assertEquals("未登录", ((TextView) page.findViewById(R.id.profileName)).getText().toString());

        clickRow(page, "关于LED字幕");
        // Each click is checked right away, so every started intent is paired with the row that
        // launched it.
        assertEquals(AboutAppActivity.class.getName(), nextStarted().getComponent().getClassName());

        clickRow(page, "会员权益");
        assertEquals(MembershipBenefitsActivity.class.getName(), nextStarted().getComponent().getClassName());

        clickRow(page, "单位换算");
        // This row opens a market URI instead of an app screen, so the intent's data string is
        // compared rather than a class name.
        assertEquals("market://details?id=com.banya.unitconversion", nextStarted().getDataString());

        clickRow(page, "意见反馈");
        // The latest dialog is the one the feedback row just opened; its WebView's last loaded URL
        // shows it renders the bundled asset page.
        Dialog ideas = ShadowDialog.getLatestDialog();
        assertEquals("file:///android_asset/ideas.html",
                shadowOf((WebView) ideas.findViewById(R.id.webview)).getLastLoadedUrl());
        // The dialog's button copies the id to the system clipboard and toasts; both effects are
        // read back below.
        ideas.findViewById(R.id.yijingzhidaole).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample_wechat_id", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，打开微信添加好友即可", ShadowToast.getTextOfLatestToast());

        // signing in needs WeChat on the device
        page.findViewById(R.id.profileWrapper).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInWithWeChatShowsTheUserOnTheCard() throws Exception {
        installWeChat();
        showMeTab();
        page.findViewById(R.id.profileWrapper).performClick();
        // The extras of the intent sent to WeChat are rebuilt into a SendAuth.Req to check which
        // scope the login asks for.
        SendAuth.Req req = new SendAuth.Req(nextStarted().getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        signIn("me-tab-user");
        // WXEntryActivity's broadcast refreshes the card of the Me tab, which stayed on screen
        String nickname = UserManager.getInstance().getNickname();
        // Only the prefix is fixed, so the test reads the real nickname back from UserManager and
        // compares the card text against it.
        assertTrue(nickname.startsWith("微信用户"));
        assertEquals(nickname, ((TextView) page.findViewById(R.id.profileName)).getText().toString());
        assertEquals("已登录", ((TextView) page.findViewById(R.id.profileSubtitle)).getText().toString());
        // On a signed-in card the settings button opens the profile detail screen.
        page.findViewById(R.id.profileSettingsBtn).performClick();
        assertEquals(UserProfileDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCardTurnsGoldWhenTheUserBecomesVip() throws Exception {
        installWeChat();
        // Signed in before the tab is built, so the card starts in its signed-in, non-VIP state:
        // normal background and no badge.
        signIn("vip-to-be");
        showMeTab();
        View card = page.findViewById(R.id.profileCardContainer);
        // getCreatedFromResId tells which drawable resource the background was inflated from,
        // which is how gold and normal cards are told apart.
        assertEquals(R.drawable.bg_profile_normal_card, shadowOf(card.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.profileVipBadge).getVisibility());

        // buy the yearly plan; the server has the payment
        List<VipPlan> plans = new ArrayList<>();
        // The plan fetch is asynchronous; onSuccess fills the list, and onError leaves it empty,
        // so the wait below is then never met.
        MembershipApiClient.getInstance().fetchMembershipPlans("LedTool", new MembershipApiClient.PlansCallback() {
            @Override
            public void onSuccess(List<VipPlan> list) {
                plans.addAll(list);
            }

            @Override
            public void onError(String message) {
            }
        });
        // Blocks the test until the callback has delivered at least one plan.
        StubServerRule.waitUntil(() -> !plans.isEmpty());
        // Index 1 is the plan whose purchase the badge checks below expect to read as the yearly
        // membership.
        MembershipPurchaseHelper.startVipPayment(host, plans.get(1));
        // startVipPayment records a pending order number once the order exists; until then it is
        // empty.
        StubServerRule.waitUntil(() -> !PaymentManager.getInstance().getPendingOrderNo().isEmpty());
        // The order is marked paid on the stub server before the success result is delivered, so
        // anything the app checks after ERR_OK sees a paid order.
        stub.server().markOrderPaid(PaymentManager.getInstance().getPendingOrderNo());
        WXPayEntryActivity pay = payResult(BaseResp.ErrCode.ERR_OK);
        // The pay result activity finishing is the signal that the membership update has run and
        // the card can be inspected.
        StubServerRule.waitUntil(pay::isFinishing);

        assertEquals(R.drawable.bg_profile_vip_card, shadowOf(card.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, page.findViewById(R.id.profileVipBadge).getVisibility());
        assertEquals("年度会员", ((TextView) page.findViewById(R.id.profileVipBadgeText)).getText().toString());
        String subtitle = ((TextView) page.findViewById(R.id.profileSubtitle)).getText().toString();
        // The expiry is matched only by shape: plan name, separator, a yyyy-MM-dd date, then a
        // space and the rest.
        assertTrue(subtitle, subtitle.matches("年度会员 · 到期：\\d{4}-\\d{2}-\\d{2} .*"));
    }
}
