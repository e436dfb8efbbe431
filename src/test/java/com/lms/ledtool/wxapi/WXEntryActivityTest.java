/*
 * Launches WXEntryActivity with a SendAuth response wrapped as WeChat would deliver it, and checks
 * that failed sign-ins change nothing. A user cancel shows a toast and finishes at once. An OK
 * answer whose code the stubbed server rejects finishes only after the server exchange, with a
 * failure toast, no login and no success broadcast.
 */
package com.lms.ledtool.wxapi;

import static com.lms.ledtool.testutil.MeTabTestSupport.broadcastSent;
import static com.lms.ledtool.testutil.MeTabTestSupport.fromWeChat;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.testutil.StubServerRule;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Each test starts signed out, so the isLoggedIn and broadcast checks reflect only this
        // test.
        signOut();
    }

    /**
     * Builds and resumes the activity with the response placed in its launch intent by fromWeChat.
     */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup().get();
    }

    @Test
    public void aCancelledOrRejectedSignInLeavesTheUserSignedOut() {
        WXEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // WeChat said yes but the server refuses the code
        WXEntryActivity refused = answer(BaseResp.ErrCode.ERR_OK, "");
        // The code exchange runs asynchronously, so the test waits for the activity to finish
        // before it reads the toast.
        StubServerRule.waitUntil(refused::isFinishing);
        assertEquals("登录失败：code 无效", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(broadcastSent("com.lms.ledtool.WECHAT_LOGIN_SUCCESS"));
    }
}
