/*
 * Tests the profile detail screen. For a signed-in user it shows the nickname, user id, a "未开通"
 * VIP value and a non-empty login time, and the logout row signs out and finishes the screen.
 * Deleting the account through the confirmation dialog goes to the stub server, signs out and
 * finishes. Signing in again as the same WeChat user then yields a different user id.
 */
package com.lms.ledtool.ui.membership;

import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lms.ledtool.R;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserProfileDetailActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        signOut();
    }

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String shown(UserProfileDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSignedInUserAndLogsOut() {
        signIn("profile-user");
        UserProfileDetailActivity activity = Robolectric.buildActivity(UserProfileDetailActivity.class).setup().get();
        assertEquals(UserManager.getInstance().getNickname(), shown(activity, R.id.tv_detail_nickname));
        assertEquals(String.valueOf(UserManager.getInstance().getUserInfo().getUserId()), shown(activity, R.id.tv_user_id_value));
        // The freshly signed-in user is not VIP, so the VIP row shows "未开通".
        assertEquals("未开通", shown(activity, R.id.tv_vip_value));
        assertFalse(shown(activity, R.id.tv_login_time_value).isEmpty());

        activity.findViewById(R.id.row_logout).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItAtTheServerAndSignsOut() {
        signIn("leaving-user");
        long userId = UserManager.getInstance().getUserInfo().getUserId();
        UserProfileDetailActivity activity = Robolectric.buildActivity(UserProfileDetailActivity.class).setup().get();

        activity.findViewById(R.id.row_delete_account).performClick();
        // The delete row opens an AlertDialog, and its positive button confirms the deletion.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion request is asynchronous, so the test waits until the screen finishes.
        StubServerRule.waitUntil(activity::isFinishing);
        assertFalse(UserManager.getInstance().isLoggedIn());

        // the server no longer knows the account: the same WeChat user comes back as a new one
        signIn("leaving-user");
        // A different id shows that the server dropped the old account and created a new one.
        assertNotEquals(userId, UserManager.getInstance().getUserInfo().getUserId());
    }
}
