/*
 * Drives start-up through Robolectric: the launcher resolves to a splash screen that hands over to
 * the main screen, whose four tabs report selections to analytics. A first-run consent dialog
 * either closes the app or stores consent and starts the analytics and ad SDKs. Once consent is
 * stored, each start is counted until rate-us appears. Shared preferences and static SDK flags
 * carry state from one start to the next, so tests build the main activity repeatedly and read the
 * keys left behind.
 */
package com.lms.ledtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.lms.ledtool.testutil.MeTabTestSupport;
import com.lms.ledtool.ui.PrivacyActivity;
import com.lms.ledtool.ui.SplashActivity;
import com.lms.ledtool.ui.UserXIEYIActivity;
import com.lms.ledtool.ui.about.AboutPage;
import com.lms.ledtool.util.SPUtils;
import com.lorradex.AdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The start: launcher, the four tabs, first-run consent, the launch count and rate-us. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Captured when the test instance is built, before any test body runs, so the after-method can
     * undo the rate-us test's zone change rather than leak it into later tests in the JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static LEDNewMainActivity start() {
        return Robolectric.buildActivity(LEDNewMainActivity.class).setup().get();
    }

    @Test
    public void theLauncherOpensTheMainScreenWhoseTabChangesGoToAnalytics() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash screen finishes itself during setup, and getNextStartedActivity pops the
        // intent it queued for the main screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LEDNewMainActivity.class.getName(), next.getComponent().getClassName());

        LEDNewMainActivity main = Robolectric.buildActivity(LEDNewMainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.layout_shopping_list_tab_layout);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        // Selecting a tab posts work to the main looper; idling runs it so the analytics event and
        // icon swap exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MobclickAgent.getRecordedEvents().contains("onTabSelected=" + main.getString(R.string.shiyanshi)));
        // the selected tab shows its selected icon, the one left shows its plain one again
        assertEquals(R.drawable.tab_shiyanshi_pressed, tabIcon(tabs, 2));
        assertEquals(R.drawable.zhuye_select_false, tabIcon(tabs, 0));
    }

    private static int tabIcon(TabLayout tabs, int position) {
        // Each tab uses a custom view; the drawable's shadow reports the resource id it was
        // created from, which is compared with the drawable constants.
        ImageView icon = tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The stand-ins keep their state for the whole run: start this test as on a new install. */
    private static void resetStandIns() throws ReflectiveOperationException {
        // Each SDK class keeps a private static initialized flag; reflection sets it to false,
        // with a null target because the field is static.
        for (Class<?> sdk : new Class<?>[]{UMConfigure.class, AdSdk.class}) {
            Field initialized = sdk.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        }
    }

    @Test
    public void refusingConsentClosesTheAppAndStartsNoSdk() throws Exception {
        // Reset first because an earlier test in the run may have started the SDKs, which would
        // break the not-initialised checks below.
        resetStandIns();
        MeTabTestSupport.installWeChat();
        LEDNewMainActivity main = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The agreement links open their screens without closing the dialog, so the same dialog is
        // used again for the exit button.
        consent.findViewById(R.id.tv_finish).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        consent.findViewById(R.id.tv_yonghuxieyi).performClick();
        assertEquals(UserXIEYIActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Refusing dismisses the dialog and finishes the activity; first_start stays at its
        // default 0, and no SDK or register broadcast starts.
        consent.findViewById(R.id.tv_finish_exit).performClick();
        assertFalse(consent.isShowing());
        assertTrue(main.isFinishing());
        assertEquals(0, SPUtils.getInt("sp_file_name", "first_start", 0));
        assertFalse(UMConfigure.isInit());
        assertFalse(AdSdk.isInitSuccess());
        assertFalse(MeTabTestSupport.broadcastSent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER"));
    }

    @Test
    public void agreeingStoresConsentStartsTheSdksAndTheNextStartGoesStraightIn() throws Exception {
        MeTabTestSupport.installWeChat();
        // the Me tab's personalised-ad recommendation turned off
        SPUtils.saveValue(SPUtils.fileName, AboutPage.SP_KEY_AD_GEXINGHUA, false);
        start();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_goto_door).performClick();
        assertFalse(consent.isShowing());
        assertEquals(1, SPUtils.getInt("sp_file_name", "first_start", 0));
        assertTrue(UMConfigure.isInit());
        assertTrue(AdSdk.isInitSuccess());
        assertFalse(AdSdk.isPersonalizedAd());
        assertTrue(MeTabTestSupport.broadcastSent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER"));

        // Clearing ShadowDialog's record makes a null on the second start mean no dialog at all.
        // That start is the first with consent already stored and sets first_start_num to 1.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, SPUtils.getInt("sp_file_name", "first_start_num", 0));
    }

    @Test
    public void fromTheFourthStartAfterConsentRateUsShowsAndOpensTheStore() {
        SPUtils.saveValue("sp_file_name", "first_start", 1);
        // the dialog is offered at certain hours (the time contains 16, among others): put the clock's zone at 16 h
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset making local time read 16: for UTC hour 20, (16 − 20) % 24 is −4, plus 24 then
        // mod 24 gives 20, and 20 > 11 folds to −4, so GMT-4; for UTC hour 3 it is 13, then −11,
        // GMT-11. The folding keeps the offset within −12..11.
        int offset = ((16 - utcHour) % 24 + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 11 ? offset - 24 : offset)));
        // Starts one to three after consent each bump first_start_num without showing the dialog.
        for (int i = 1; i <= 3; i++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertEquals(3, SPUtils.getInt("sp_file_name", "first_start_num", 0));

        LEDNewMainActivity main = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertEquals(1, SPUtils.getInt("sp_file_name", "count", 0));
        // Going to the store starts an ACTION_VIEW market intent for this package and saves
        // show_dialog as "2"; the "1" passed is only the default for an unset key.
        rate.findViewById(R.id.tv_goto_door).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=com.lms.ledtool"));
        assertEquals("2", SPUtils.getString("sp_file_name", "show_dialog", "1"));

        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());                              // rated: not asked again
    }
}
