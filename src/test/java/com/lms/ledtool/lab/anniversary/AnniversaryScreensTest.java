/*
 * Covers the anniversary editor and the list adapter against the stub server. serverList reads the
 * signed-in user's entries straight from AnniversaryApiClient and is also used by
 * AnniversaryListActivityTest. save clicks the editor's save button, waits for the editor to
 * finish and expects RESULT_OK. Tests sign in with a code before saving, since the editor refuses
 * a save without a user. They log out afterwards so the singleton user state does not carry into
 * the next test.
 */
package com.lms.ledtool.lab.anniversary;

import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.model.Anniversary;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.network.AnniversaryApiClient;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryScreensTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void logout() {
        // Logs out after each test, since UserManager is a singleton that would otherwise carry
        // this test's user into the next one.
        UserManager.getInstance().logout();
    }

    /**
     * Blocks until the callback has answered; onError throws, so a failed request is not mistaken
     * for an empty list.
     */
    static List<Anniversary> serverList() {
        List<Anniversary> out = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] done = {false};
        AnniversaryApiClient.getInstance().getList(null, new AnniversaryApiClient.ApiCallback<List<Anniversary>>() {
            @Override public void onSuccess(List<Anniversary> result) { out.addAll(result); done[0] = true; }
            @Override public void onError(String message) { throw new AssertionError(message); }
        });
        waitUntil(() -> done[0]);
        return out;
    }

    /**
     * Returns the same activity so a caller can keep using it after the save.
     */
    private static Activity save(Activity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }

    @Test
    public void createsThenEditsAnAnniversaryOnTheServer() {
        signIn("code-anniversary");

        Activity create = Robolectric.buildActivity(AnniversaryEditActivity.class).setup().get();
        // Without an id extra the editor titles itself as a new entry.
        assertEquals("新建纪念日", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) create.findViewById(R.id.et_title)).setText("她的生日");
        ((Spinner) create.findViewById(R.id.spinner_type)).setSelection(1);
        create.findViewById(R.id.layout_date_row).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 shows as 03 in the field.
        picker.updateDate(2000, 2, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the positive button's listener has written the chosen date into the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000-03-08", ((EditText) create.findViewById(R.id.et_target_date)).getText().toString());
        save(create);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        List<Anniversary> stored = serverList();
        assertEquals(1, stored.size());
        assertEquals("她的生日", stored.get(0).getTitle());
        assertEquals("BIRTHDAY", stored.get(0).getType());
        assertEquals("YEARLY", stored.get(0).getRepeatType());

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AnniversaryEditActivity.class)
                .putExtra(AnniversaryEditActivity.EXTRA_ANNIVERSARY_ID, stored.get(0).getId());
        Activity editor = Robolectric.buildActivity(AnniversaryEditActivity.class, edit).setup().get();
        EditText title = editor.findViewById(R.id.et_title);
        // The entry loads asynchronously; a non-empty title means the fields have been filled.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("她的生日", title.getText().toString());
        // The spinner is restored to position 1 from the stored type.
        assertEquals(1, ((Spinner) editor.findViewById(R.id.spinner_type)).getSelectedItemPosition());
        assertEquals("2000-03-08", ((EditText) editor.findViewById(R.id.et_target_date)).getText().toString());
        title.setText("妈妈的生日");
        save(editor);

        stored = serverList();
        // Still one entry: saving an opened entry updates it in place rather than creating
        // another.
        assertEquals(1, stored.size());
        assertEquals("妈妈的生日", stored.get(0).getTitle());
        assertEquals("BIRTHDAY", stored.get(0).getType());
    }

    @Test
    public void editorRefusesWithoutSignInAndLeavesOnAMissingOne() {
        Activity create = Robolectric.buildActivity(AnniversaryEditActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("x");
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Not finishing shows the save was refused.
        assertTrue(!create.isFinishing());

        signIn("code-missing");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AnniversaryEditActivity.class)
                .putExtra(AnniversaryEditActivity.EXTRA_ANNIVERSARY_ID, 9999L);
        Activity editor = Robolectric.buildActivity(AnniversaryEditActivity.class, edit).setup().get();
        waitUntil(editor::isFinishing);
        assertEquals("纪念日不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adapterShowsTypeCardAndCountdownFromTheServer() {
        signIn("code-adapter");
        // One entry has type LOVE and a past date; the other has no type and a date far in the
        // future.
        Anniversary love = new Anniversary();
        love.setTitle("在一起");
        love.setType("LOVE");
        love.setTargetDate("2020-01-01");
        Anniversary future = new Anniversary();
        future.setTitle("以后");
        future.setTargetDate("2999-01-01");
        // Each create waits for its own callback so both exist before the list is read.
        for (Anniversary a : new Anniversary[]{love, future}) {
            boolean[] done = {false};
            AnniversaryApiClient.getInstance().create(a, new AnniversaryApiClient.ApiCallback<Anniversary>() {
                @Override public void onSuccess(Anniversary result) { done[0] = true; }
                @Override public void onError(String message) { throw new AssertionError(message); }
            });
            waitUntil(() -> done[0]);
        }
        List<Anniversary> stored = serverList();
        List<Anniversary> clicked = new ArrayList<>();
        // Both click handlers add to the same list, so the long click below shows up as an entry
        // in it.
        AnniversaryAdapter adapter = new AnniversaryAdapter(stored, clicked::add, clicked::add);
        // A plain FrameLayout is enough as the inflation parent; no RecyclerView is involved.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // The adapter's public create and bind methods are called directly, with no layout pass.
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder((AnniversaryAdapter.ViewHolder) h, 0);
        // Position 0 is expected to be the LOVE entry, which gets its own label and card.
        assertEquals("恋爱", text(h, R.id.item_tv_type));
        assertEquals(R.drawable.bg_anniversary_card_love,
                shadowOf(h.itemView.getBackground()).getCreatedFromResId());
        String sub = text(h, R.id.item_tv_sub);
        // A past date yields the days until the next occurrence, the days elapsed and the number
        // of years.
        assertTrue(sub, sub.matches("还有 \\d+ 天 · 已经 \\d+ 天 · \\d+ 周年"));
        h.itemView.performLongClick();
        assertEquals("在一起", clicked.get(0).getTitle());

        // The holder is reused for position 1, so this bind must overwrite the type text and
        // background left by the first.
        adapter.bindViewHolder((AnniversaryAdapter.ViewHolder) h, 1);
        assertEquals("纪念日", text(h, R.id.item_tv_type));
        assertEquals(R.drawable.bg_anniversary_card_other,
                shadowOf(h.itemView.getBackground()).getCreatedFromResId());
        // The future entry without a type gets the generic card and shows only the countdown.
        assertTrue(text(h, R.id.item_tv_sub).matches("还有 \\d+ 天"));
    }

    /**
     * Reads the text of a view inside the holder's item as a plain string.
     */
    private static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}
