/*
 * Checks the error messages AnniversaryApiClient hands to its callbacks in three states: signed
 * out, signed in against a stub server, and holding a token the server has dropped. The WeChat
 * login and account deletion that move the test between states also go to the stub server.
 * waitUntil blocks until each asynchronous callback has fired. UserManager is a shared singleton,
 * so the signed-in user is cleared after the test.
 */
package com.lms.ledtool.network;

import static com.lms.ledtool.testutil.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import com.lms.ledtool.model.Anniversary;
import com.lms.ledtool.model.LoginData;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryApiClientTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void logout() {
        // Without logout the token stored by the login below would stay in the singleton and reach
        // later tests.
        UserManager.getInstance().logout();
    }

    /** Runs one call and returns the error it reports ("" on success). */
    private static String errorOf(Consumer<AnniversaryApiClient.ApiCallback<Object>> call) {
        // A one-element array lets the anonymous callback hand a value back; null means not yet
        // answered and the empty string means success, so errors must carry some text to be told
        // apart.
        String[] out = {null};
        call.accept(new AnniversaryApiClient.ApiCallback<Object>() {
            @Override public void onSuccess(Object result) { out[0] = ""; }
            @Override public void onError(String message) { out[0] = message; }
        });
        // The client may answer asynchronously, so the method blocks here until one of the two
        // callback branches has run.
        waitUntil(() -> out[0] != null);
        return out[0];
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> AnniversaryApiClient.ApiCallback<T> cast(AnniversaryApiClient.ApiCallback<Object> cb) {
        // The raw cast lets one Object callback stand for whatever result type each client method
        // declares; only the branch taken is checked, never the result value.
        return (AnniversaryApiClient.ApiCallback) cb;
    }

    @Test
    public void reportsNoTokenServerErrorsAndMissingEntries() {
        AnniversaryApiClient client = AnniversaryApiClient.getInstance();
        Anniversary a = new Anniversary();
        a.setTitle("t");
        a.setTargetDate("2020-02-02");
        // no token: nothing is sent
        assertEquals("请先登录", errorOf(cb -> client.getList(null, cast(cb))));
        assertEquals("请先登录", errorOf(cb -> client.create(a, cast(cb))));
        assertEquals("请先登录", errorOf(cb -> client.getDetail(1, cast(cb))));
        assertEquals("请先登录", errorOf(cb -> client.update(1, a, cast(cb))));
        assertEquals("请先登录", errorOf(cb -> client.delete(1, cast(cb))));

        boolean[] in = {false};
        // Logging in with a code the stub accepts stores the returned login through UserManager,
        // so the calls that follow carry its token.
        WeChatApiClient.getInstance().loginWithWeChatCode(RuntimeEnvironment.getApplication(), "code-errors",
                new WeChatApiClient.LoginCallback() {
                    @Override public void onSuccess(LoginData data) {
                        UserManager.getInstance().onLoginSuccess(data);
                        in[0] = true;
                    }
                    @Override public void onError(String message) { throw new AssertionError(message); }
                });
        waitUntil(() -> in[0]);

        // the server refuses an entry without a title, and answers not found for an unknown id
        assertEquals("标题和日期必填", errorOf(cb -> client.create(new Anniversary(), cast(cb))));
        // 424242 is an id that no entry has, so detail and update both report not found.
        assertEquals("纪念日不存在", errorOf(cb -> client.getDetail(424242, cast(cb))));
        assertEquals("纪念日不存在", errorOf(cb -> client.update(424242, a, cast(cb))));

        // a token the server no longer knows (account deleted): HTTP 401; the list call then tries the body as a
        // bare list and reports a parse failure, the others pass on the server's message
        boolean[] gone = {false};
        // Deleting the account on the server while the local token stays makes each later request
        // unauthorised.
        WeChatApiClient.getInstance().deleteAccount(new WeChatApiClient.DeleteAccountCallback() {
            @Override public void onSuccess() { gone[0] = true; }
            @Override public void onError(String message) { throw new AssertionError(message); }
        });
        waitUntil(() -> gone[0]);
        assertEquals("解析失败", errorOf(cb -> client.getList(null, cast(cb))));
        assertEquals("未登录", errorOf(cb -> client.delete(1, cast(cb))));
    }
}
