/*
 * Tests the template list screen in three parts. It lists all forty templates with a count label,
 * and search filters them by name, description or tag regardless of case. A signed-in VIP opens a
 * picked template at once. A non-VIP meets a gate dialog instead, where watching a rewarded ad
 * writes a one-use unlock mark to shared preferences. On return the screen opens the pending
 * template and the mark is cleared. The stub server rule provides the backend that becomeVip
 * changes, and setUp starts each test signed out with the ad SDK initialised.
 */
package com.lms.ledtool.scrollinglight;

import static com.lms.ledtool.testutil.GateTestSupport.becomeVip;
import static com.lms.ledtool.testutil.GateTestSupport.clickInGate;
import static com.lms.ledtool.testutil.GateTestSupport.gate;
import static com.lms.ledtool.testutil.GateTestSupport.tapRow;
import static com.lms.ledtool.testutil.MeTabTestSupport.signIn;
import static com.lms.ledtool.testutil.MeTabTestSupport.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.testutil.StubServerRule;
import com.lms.ledtool.util.SPUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    /**
     * Preference key under which the reward screen leaves the unlock mark for this screen.
     */
    private static final String UNLOCK_KEY = "reward_unlock_greeting_card_wallpaper";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Each test starts signed out, so only one that signs in and becomes VIP skips the gate.
        signOut();
        // the ad SDK as the app starts it once the privacy policy is accepted
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
    }

    static ActivityController<TemplateActivity> open() {
        ActivityController<TemplateActivity> c = Robolectric.buildActivity(TemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)).setup();
        // Idling the main looper runs any posted work, so the list is filled before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerViewTemplates);
    }

    /** The template the marquee screen was just opened with, or null if nothing was opened. */
    static MarqueeConfig opened(Activity a) {
        // getNextStartedActivity consumes the intent it returns, so each call sees only activities
        // started since the last one.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(MarqueeDisplayActivity.class.getName(), next.getComponent().getClassName());
        return (MarqueeConfig) next.getSerializableExtra("config");
    }

    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.etSearch)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shownNames(Activity a) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(a);
        // Each position is bound into a fresh holder, so the names are read whether or not the
        // RecyclerView has laid out its rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(h, i);
            names.add(((TextView) h.itemView.findViewById(R.id.tvTemplateName)).getText().toString());
        }
        return names;
    }

    private static String count(Activity a) {
        return ((TextView) a.findViewById(R.id.txtTemplateCount)).getText().toString();
    }

    @Test
    public void listsTheFortyTemplatesAndSearchFiltersThemByNameDescriptionOrTag() {
        TemplateActivity a = open().get();
        assertEquals(Arrays.asList(DefaultTemplates.getTemplateNames()), shownNames(a));
        assertEquals("40个模板", count(a));

        search(a, "vip");       // name "VIP专属", tag "VIP" of "贵宾入口", any case
        assertEquals(Arrays.asList("VIP专属", "贵宾入口"), shownNames(a));
        assertEquals("2个模板", count(a));
        search(a, "庆生");      // the description of "生日快乐"
        assertEquals(Arrays.asList("生日快乐"), shownNames(a));
        search(a, "");
        assertEquals("40个模板", count(a));
    }

    @Test
    public void aVipOpensThePickedTemplateDirectly() {
        signIn("template-vip");
        becomeVip(stub.server());
        TemplateActivity a = open().get();
        search(a, "vip");
        // Row 1 of the filtered list is template 33, the second of the two matches.
        tapRow(list(a), 1);
        assertEquals(DefaultTemplates.getTemplate(33).getText(), opened(a).getText());
        // A VIP sees no gate dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNonVipIsGatedAndAWatchedRewardOpensThePickedTemplateOnReturn() {
        ActivityController<TemplateActivity> c = open();
        TemplateActivity a = c.get();
        search(a, "vip");
        tapRow(list(a), 1);
        // The gate stops the marquee screen from opening.
        assertNull(opened(a));
        Dialog first = gate();

        clickInGate(R.id.tv_watch_reward_ad);
        Intent toAd = shadowOf(a).getNextStartedActivity();
        assertEquals(MediationRewardActivity.class.getName(), toAd.getComponent().getClassName());
        assertEquals(UNLOCK_KEY, toAd.getStringExtra("extra_reward_unlock_sp_key"));
        // The reward screen is told the preference file and key to write.
        assertEquals(SPUtils.fileName, toAd.getStringExtra("extra_reward_sp_file_name"));

        // Makes the SDK grant the next reward, so the ad run below succeeds.
        AdSdk.grantNextRewardForTest();
        // Pausing and stopping the template screen here, as the ad screen would, means the
        // restart, start and resume below play out the real return.
        c.pause().stop();
        Robolectric.buildActivity(MediationRewardActivity.class, toAd).setup();
        // A granted reward leaves 1 under the unlock key.
        assertEquals(1, SPUtils.getInt(SPUtils.fileName, UNLOCK_KEY, 0));
        // On resume the screen finds the mark and opens the template picked before the gate.
        c.restart().start().resume();
        MarqueeConfig shown = opened(a);
        assertEquals(DefaultTemplates.getTemplate(33).getText(), shown.getText());
        assertEquals(DefaultTemplates.getTemplate(33).getBackgroundColor(), shown.getBackgroundColor());

        // one reward, one use: the mark is used up on return, the next pick meets the gate again
        assertEquals(0, SPUtils.getInt(SPUtils.fileName, UNLOCK_KEY, 0));
        // Row 0 is the other match from the search, and it now meets the gate again.
        tapRow(list(a), 0);
        assertNull(opened(a));
        // The gate shown now is a new dialog rather than the first one reused.
        assertNotSame(first, gate());
    }
}
