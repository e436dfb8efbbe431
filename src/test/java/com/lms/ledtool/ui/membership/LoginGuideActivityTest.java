/*
 * Tests the login guide against a stub server, with each test starting signed out. With WeChat
 * installed, the button starts a SendAuth request with the userinfo scope. If a sign-in then
 * happens while the screen is paused, resuming it moves on to the membership benefits screen and
 * finishes the guide. Without WeChat installed, a toast is shown and no activity is started.
 */
package com.lms.ledtool.ui.membership;

import static com.lms.ledtool.testutil.MeTabTestSupport.installWeChat;
import static com.lms.ledtool.testutil.MeTabTestSupport.nextStarted;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.StubServerRule;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginGuideActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Each test starts signed out so that no sign-in carries over from an earlier test.
        signOut();
    }

    @Test
    public void signsInWithWeChatThenGoesOnToTheMembership() throws Exception {
        installWeChat();
        ActivityController<LoginGuideActivity> controller = Robolectric.buildActivity(LoginGuideActivity.class).setup();
        controller.get().findViewById(R.id.btn_wechat_login).performClick();
        // The started intent's extras are read back into SendAuth.Req to check the scope the
        // request carries.
        assertEquals("snsapi_userinfo", new SendAuth.Req(nextStarted().getExtras()).scope);

        // Signing in between pause and resume stands for the return from WeChat. The resume is
        // where the guide notices the sign-in.
        controller.pause();
        signIn("guided-user");
        controller.resume();
        assertEquals(MembershipBenefitsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withoutWeChatTheUserIsTold() {
        LoginGuideActivity activity = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        activity.findViewById(R.id.btn_wechat_login).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // No activity is started after the toast.
        assertNull(nextStarted());
    }
}
