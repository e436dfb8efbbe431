/*
 * Starts the main screen with consent stored, selects tabs by position and taps each grid tile in
 * turn, comparing the started activities in tile order with fixed lists. Other tests cover a
 * reward ad that takes the first tap and the lab's beat-sync card and help dialog. A lab section's
 * collapsed state is saved and kept on the next start.
 */
package com.lms.ledtool.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lms.ledtool.LEDNewMainActivity;
import com.lms.ledtool.NewHomeActivity;
import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.beatsync.BeatSyncActivity;
import com.lms.ledtool.lab.anniversary.AnniversaryListActivity;
import com.lms.ledtool.lab.color.ColorRecognitionActivity;
import com.lms.ledtool.lab.time.PomodoroActivity;
import com.lms.ledtool.path_view.PathViewActivity;
import com.lms.ledtool.scrollinglight.LyricsActivity;
import com.lms.ledtool.scrollinglight.PixelLedEditorActivity;
import com.lms.ledtool.scrollinglight.ScrollingLightMainActivity;
import com.lms.ledtool.ui.HuoHuaActivity;
import com.lms.ledtool.ui.dotmatrix.DotMatrixActivity;
import com.lms.ledtool.ui.effect.LedEffectActivity;
import com.lms.ledtool.ui.fullscreen.FullScreenTextActivity;
import com.lms.ledtool.ui.glowstick.GlowStickActivity;
import com.lms.ledtool.ui.greeting.GreetingCardActivity;
import com.lms.ledtool.ui.handwriting.FieldCharacterShapeActivity;
import com.lms.ledtool.ui.haspic.HasPicActivity;
import com.lms.ledtool.ui.jianyiled.LedSettingsActivity;
import com.lms.ledtool.ui.kapina.KapianTimeActivity;
import com.lms.ledtool.ui.patheffect.PathEffectDemoActivity;
import com.lms.ledtool.ui.time.ClockTimeActivity;
import com.lms.ledtool.ui.time.DaoJiTimeActivity;
import com.lms.ledtool.ui.time.HonorClockTimeActivity;
import com.lms.ledtool.ui.time.LuoPanTimeActivity;
import com.lms.ledtool.ui.time.NewClockTimeActivity;
import com.lms.ledtool.ui.time.NewDaoJiTimeActivity;
import com.lms.ledtool.ui.time.NowTimeActivity;
import com.lms.ledtool.ui.typewriter.TypeWriterActivity;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.wall.WallEntryActivity;
import com.lorradex.AdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Home and Lab tabs as the main screen joins them: each tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Replaced on each startAfterConsent call, including the second one inside the lab test.
     */
    private LEDNewMainActivity main;

    @Before
    public void startAfterConsent() {
        // With first_start at 1 no consent dialog opens, so taps reach the tiles.
        SPUtils.saveValue("sp_file_name", "first_start", 1);
        main = Robolectric.buildActivity(LEDNewMainActivity.class).setup().get();
    }

    private <T extends Fragment> T tab(int position, Class<T> type) {
        TabLayout tabs = main.findViewById(R.id.layout_shopping_list_tab_layout);
        // Selecting a tab commits its fragment through the main looper; the idle runs that before
        // the fragment list is searched.
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached when no attached fragment is of the requested type after the switch.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps each tile of the grid and returns the screens they started, in order. */
    private String[] tapAll(RecyclerView grid) {
        // A tile that starts nothing leaves null, which String.join writes as "null" in the
        // compared text.
        String[] started = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < started.length; i++) {
            // A RecyclerView only holds view holders for laid-out rows; scrolling to i and idling
            // makes findViewHolderForAdapterPosition return one rather than null.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout).performClick();
            // getNextStartedActivity removes the intent it returns, so each entry reflects only
            // the tap just made.
            Intent next = shadowOf(main).getNextStartedActivity();
            started[i] = next == null ? null : next.getComponent().getClassName();
        }
        return started;
    }

    private static String[] names(Class<?>... screens) {
        String[] names = new String[screens.length];
        for (int i = 0; i < screens.length; i++) {
            names[i] = screens[i].getName();
        }
        return names;
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        NewHomeFragment home = tab(0, NewHomeFragment.class);
        String[] started = tapAll(home.getView().findViewById(R.id.changyong_RecyclerView));
        // Joining both sides with newlines makes a failure print the whole expected and actual
        // order, one class per line; fourteen tiles are expected.
        assertEquals(String.join("\n", names(ScrollingLightMainActivity.class, LyricsActivity.class,
                PixelLedEditorActivity.class, NewHomeActivity.class, FieldCharacterShapeActivity.class,
                HasPicActivity.class, FullScreenTextActivity.class, KapianTimeActivity.class,
                LedSettingsActivity.class, NewDaoJiTimeActivity.class, TypeWriterActivity.class,
                GlowStickActivity.class, DotMatrixActivity.class, LedEffectActivity.class)), String.join("\n", started));
    }

    @Test
    public void theGraffitiAndMeTabsShowTheirPages() {
        assertTrue(tab(1, com.lms.ledtool.homefragment.graffiti.DrawHomeFragment.class).getView().isShown());
        assertTrue(tab(3, UserFragment.class).getView().isShown());
    }

    @Test
    public void aReadyRewardAdPlaysBeforeTheTileOpens() {
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
        // Arms the next reward ad; the first tap plays it and starts nothing, and the second tap
        // opens the tile's screen.
        AdSdk.grantNextRewardForTest();
        RecyclerView grid = tab(0, NewHomeFragment.class).getView().findViewById(R.id.changyong_RecyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());                     // the ad played instead
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        assertEquals(ScrollingLightMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLabTileOpensItsScreenAndTheLabsHelpAndSectionsWork() {
        LaboratoryFragment lab = tab(2, LaboratoryFragment.class);
        View page = lab.getView();
        // The time grid has six tiles and the demo grid nine, each tapped in order.
        assertEquals(String.join("\n", names(LuoPanTimeActivity.class, NowTimeActivity.class, ClockTimeActivity.class,
                HonorClockTimeActivity.class, NewClockTimeActivity.class, PomodoroActivity.class)),
                String.join("\n", tapAll(page.findViewById(R.id.changyong_RecyclerView))));
        assertEquals(String.join("\n", names(PathViewActivity.class, HuoHuaActivity.class, DaoJiTimeActivity.class,
                com.lms.ledtool.widget.burningdanmaku.BurningTextDanmakuDemoActivity.class, PathEffectDemoActivity.class,
                GreetingCardActivity.class, ColorRecognitionActivity.class, WallEntryActivity.class,
                AnniversaryListActivity.class)), String.join("\n", tapAll(page.findViewById(R.id.demo_RecyclerView))));

        page.findViewById(R.id.card_lab_beat_sync).performClick();
        assertEquals(BeatSyncActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The help dialog opens from this view and closes from its tv_goto_door button.
        page.findViewById(R.id.shiyansidedeng).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.tv_goto_door).performClick();
        assertFalse(help.isShowing());

        page.findViewById(R.id.header_time_section).performClick();             // collapse, remembered
        assertEquals(View.GONE, page.findViewById(R.id.content_time_section).getVisibility());
        // The read passes 1 as default, so an unset key means expanded and the stored 0 means
        // collapsed.
        assertEquals(0, SPUtils.getInt(SPUtils.fileName, "lab_section_time_expanded", 1));
        startAfterConsent();                                                    // the next start keeps it collapsed
        // Preferences persist within the test, so the rebuilt lab page reads the collapsed time
        // section; the demo section, never touched, stays visible.
        View again = tab(2, LaboratoryFragment.class).getView();
        assertEquals(View.GONE, again.findViewById(R.id.content_time_section).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.content_demo_section).getVisibility());
    }
}
