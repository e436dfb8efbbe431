/*
 * Checks that, with no signed-in user, the prepay, order-confirm and account-delete calls each
 * report an error through their callback. signOut clears the user first. The three calls are then
 * issued back to back, and the test waits until all three messages have arrived.
 */
package com.lms.ledtool.network;

import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;

import com.lms.ledtool.model.WeChatPrepayResponse;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Signed out, the account calls stop before the server with the message the user sees. */
@RunWith(RobolectricTestRunner.class)
public class TokenMissingTest {

    @Test
    public void prepayConfirmAndDeleteAccountNeedASignedInUser() {
        // Any user left signed in by an earlier test is cleared here, since these calls are only
        // expected to fail when there is no token.
        signOut();
        // Messages are kept in arrival order; the expected list assumes the callbacks fire in the
        // order the calls were made.
        List<String> errors = new ArrayList<>();
        MembershipApiClient.getInstance().createWeChatPrepay(2, new MembershipApiClient.PrepayCallback() {
            @Override
            public void onSuccess(WeChatPrepayResponse prepayInfo) {
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }
        });
        // null is passed as the second argument, and the call is still expected to fail on the
        // missing sign-in.
        MembershipApiClient.getInstance().confirmOrder("LT1", null, new MembershipApiClient.ConfirmCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }
        });
        WeChatApiClient.getInstance().deleteAccount(new WeChatApiClient.DeleteAccountCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }
        });
        StubServerRule.waitUntil(() -> errors.size() == 3);
        // The two membership calls share one wording and the delete-account call uses another, so
        // the order of the expected list matters.
        assertEquals(List.of("请先登录", "请先登录", "未登录"), errors);
    }
}
