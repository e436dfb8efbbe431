/*
 * Tests the VIP-only gate and the VIP-or-reward-ad gate from the screens that raise them, with a
 * stub server rule in place and each test starting signed out with the ad SDK set up. Cancel
 * closes the gate and leaves the host alone. Subscribe leads to sign-in when signed out and to the
 * membership screen when signed in, finishing the host unless it is the main screen. The reward
 * path opens the ad screen, returns to the host, and opens the target screen only when a reward
 * was granted, and only once.
 */
package com.lms.ledtool.util;

import static com.lms.ledtool.testutil.GateTestSupport.clickInGate;
import static com.lms.ledtool.testutil.GateTestSupport.gate;
import static com.lms.ledtool.testutil.GateTestSupport.tapRow;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lms.ledtool.LEDNewMainActivity;
import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.lab.anniversary.AnniversaryListActivity;
import com.lms.ledtool.scrollinglight.MarqueeDisplayActivity;
import com.lms.ledtool.scrollinglight.TemplateActivity;
import com.lms.ledtool.testutil.StubServerRule;
import com.lms.ledtool.ui.membership.LoginGuideActivity;
import com.lms.ledtool.ui.membership.MembershipBenefitsActivity;
import com.lorradex.AdSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP-only and VIP-or-reward gates, met on the screens that call them. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * JUnit applies a Rule only through a public field.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Every test starts signed out, so the first Subscribe press leads to sign-in.
        signOut();
        // The ad SDK gets the application context and then its settings before any gate can offer
        // a reward ad.
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
    }

    private static String startedScreen(Activity host) {
        // Reading the next started intent consumes it, so a second read returns null unless
        // another screen was started. The reward test relies on this to count starts.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Adding an anniversary as a non-VIP meets the VIP-only gate; Subscribe leads on and closes the list. */
    private static AnniversaryListActivity subscribeFromAnniversaries() {
        AnniversaryListActivity list = Robolectric.buildActivity(AnniversaryListActivity.class).setup().get();
        // As a non-VIP user, pressing add raises the VIP-only gate.
        list.findViewById(R.id.fab_add).performClick();
        clickInGate(R.id.tv_vip_subscribe);
        return list;
    }

    private static TemplateActivity pickATemplate() {
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        tapRow(templates.findViewById(R.id.recyclerViewTemplates), 0);
        return templates;
    }

    @Test
    public void vipOnlyGateLeadsToSignInThenToMembershipAndClosesAnyHostButTheMainScreen() {
        AnniversaryListActivity list = Robolectric.buildActivity(AnniversaryListActivity.class).setup().get();
        list.findViewById(R.id.fab_add).performClick();
        // Cancel only dismisses the gate: nothing is started and the host stays open.
        clickInGate(R.id.tv_vip_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(startedScreen(list));
        assertFalse(list.isFinishing());

        list = subscribeFromAnniversaries();
        assertEquals(LoginGuideActivity.class.getName(), startedScreen(list));
        assertTrue(list.isFinishing());

        signIn("gate-vip-only");
        list = subscribeFromAnniversaries();
        assertEquals(MembershipBenefitsActivity.class.getName(), startedScreen(list));
        assertTrue(list.isFinishing());

        // The main screen is called directly, and unlike other hosts it must stay open after
        // Subscribe.
        LEDNewMainActivity main = Robolectric.buildActivity(LEDNewMainActivity.class).setup().get();
        DialogUtils.showVipOnlyDialog(main);
        clickInGate(R.id.tv_vip_subscribe);
        assertEquals(MembershipBenefitsActivity.class.getName(), startedScreen(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void vipOrRewardGateSubscribeLeadsToSignInThenToMembership() {
        TemplateActivity templates = pickATemplate();
        clickInGate(R.id.tv_vip_ad_subscribe);
        assertEquals(LoginGuideActivity.class.getName(), startedScreen(templates));
        assertTrue(templates.isFinishing());

        signIn("gate-vip-or-ad");
        templates = pickATemplate();
        clickInGate(R.id.tv_vip_ad_subscribe);
        assertEquals(MembershipBenefitsActivity.class.getName(), startedScreen(templates));
        assertTrue(templates.isFinishing());
    }

    /** Watches the reward ad from the gate on screen and comes back to the host; the ad screen finishes. */
    private static void watchAndReturn(ActivityController<TemplateActivity> c) {
        // Pressing watch starts the reward ad screen.
        clickInGate(R.id.tv_watch_reward_ad);
        Intent toAd = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MediationRewardActivity.class.getName(), toAd.getComponent().getClassName());
        // The host is paused and stopped as real navigation would do, then the ad screen is built
        // from the captured intent and is finishing right after setup. Restarting the host
        // afterwards lets its return handling see the ad outcome.
        c.pause().stop();
        assertTrue(Robolectric.buildActivity(MediationRewardActivity.class, toAd).setup().get().isFinishing());
        c.restart().start().resume();
    }

    @Test
    public void anAdThatGrantsNoRewardUnlocksNothingAndALaterRewardOpensTheScreenOnce() {
        ActivityController<TemplateActivity> c = Robolectric.buildActivity(TemplateActivity.class).setup();
        TemplateActivity templates = c.get();
        tapRow(templates.findViewById(R.id.recyclerViewTemplates), 0);
        Dialog first = gate();
        watchAndReturn(c);
        // An ad that grants no reward shows the not-ready toast and opens nothing.
        assertEquals(templates.getString(R.string.reward_ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(templates));

        tapRow(templates.findViewById(R.id.recyclerViewTemplates), 0);
        assertNull(startedScreen(templates));
        // Tapping again raises a new gate dialog rather than reusing the first one.
        assertNotSame(first, gate());
        // the failed attempt's waiting return must not open the screen a second time
        AdSdk.grantNextRewardForTest();
        watchAndReturn(c);
        assertEquals(MarqueeDisplayActivity.class.getName(), startedScreen(templates));
        // A second read finding nothing proves the target screen was started exactly once.
        assertNull(startedScreen(templates));
    }
}
