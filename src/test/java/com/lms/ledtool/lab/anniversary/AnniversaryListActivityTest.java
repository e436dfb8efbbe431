/*
 * Follows the anniversary list screen through one flow against the stub server. Signed out, it
 * shows a login toast and the empty view. A signed-in VIP then creates an entry through the
 * editor, sees it listed, opens it and deletes it. The test builds the editor itself from the
 * intent the list started for a result, and hands the result back with receiveResult, because
 * Robolectric does not run that round trip. serverList from AnniversaryScreensTest reads the
 * server's copy so the list and the server can be checked against each other.
 */
package com.lms.ledtool.lab.anniversary;

import static com.lms.ledtool.lab.anniversary.AnniversaryScreensTest.serverList;
import static com.lms.ledtool.testutil.GateTestSupport.becomeVip;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.MeTabTestSupport;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryListActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Every test begins signed out, so the first screen built sees no user.
     */
    @Before
    public void signedOut() {
        MeTabTestSupport.signOut();
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_anniversary);
    }

    /**
     * Idles first so the adapter's latest items are laid out; the holder lookup only finds
     * positions that have already been bound.
     */
    private static View row(Activity list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signedOutItAsksToLogInAndAVipCreatesFromTheListThenOpensAndDeletesIt() {
        Activity signedOut = Robolectric.buildActivity(AnniversaryListActivity.class).setup().get();
        // Without a user the screen toasts on creation and falls back to the empty view.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.tv_empty).getVisibility());

        signIn("code-list");
        // The user becomes VIP on the stub server before the list is built, so its first load runs
        // as a VIP.
        becomeVip(stub.server());
        Activity list = Robolectric.buildActivity(AnniversaryListActivity.class).setup().get();
        // The first load is asynchronous; once it ends with no entries the empty view is visible.
        waitUntil(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // add: the editor, for a result
        list.findViewById(R.id.fab_add).performClick();
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AnniversaryEditActivity.class.getName(), create.intent.getComponent().getClassName());
        // Without an id extra the editor opens in create mode.
        assertFalse(create.intent.hasExtra(AnniversaryEditActivity.EXTRA_ANNIVERSARY_ID));
        Activity editor = Robolectric.buildActivity(AnniversaryEditActivity.class, create.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("第一次见面");
        editor.findViewById(R.id.btn_save).performClick();
        // Saving goes to the server asynchronously; the editor finishes only after it succeeds.
        waitUntil(editor::isFinishing);

        // back with RESULT_OK: the list reloads from the server
        shadowOf(list).receiveResult(create.intent, shadowOf(editor).getResultCode(), null);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        // The id the server assigned is read back to compare with the extra of the edit intent.
        long id = serverList().get(0).getId();
        assertEquals("第一次见面", ((TextView) row(list, 0).findViewById(R.id.item_tv_title)).getText().toString());

        // tap: the editor for this one
        row(list, 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AnniversaryEditActivity.class.getName(), edit.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison instead of matching.
        assertEquals(id, edit.getLongExtra(AnniversaryEditActivity.EXTRA_ANNIVERSARY_ID, -1));

        // long-press: confirm, then it is gone from the server and the list
        row(list, 0).performLongClick();
        // The latest dialog is the confirmation the long press just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_delete).performClick();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
        // The entry is gone from the server as well as from the list.
        assertTrue(serverList().isEmpty());
    }
}
