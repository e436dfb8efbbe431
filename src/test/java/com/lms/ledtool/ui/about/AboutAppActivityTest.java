/*
 * Checks that the About App screen shows the version label and that each row starts the right
 * page. It then checks the version page and the reward list page on their own. After each click,
 * nextStarted takes the next intent that Robolectric recorded, so each assert must follow its own
 * click in the same order.
 */
package com.lms.ledtool.ui.about;

import static com.lms.ledtool.testutil.MeTabTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.APPVersionActivity;
import com.lms.ledtool.ui.AboutMeWebActivity;
import com.lms.ledtool.ui.DaSangListActivity;
import com.lms.ledtool.ui.PrivacyActivity;
import com.lms.ledtool.ui.UserXIEYIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    @Test
    public void aboutAppRowsOpenTheirPages() {
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        // The label is compared as an exact string, so any change to its text or prefix fails
        // here.
        assertEquals("Version 2026.03.28", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
        activity.findViewById(R.id.rl_about_me).performClick();
        assertEquals(AboutMeWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals(UserXIEYIActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
        // For the rating row only the intent's data URI is checked, not its action.
        activity.findViewById(R.id.rl_rate).performClick();
        assertEquals("market://details?id=com.lms.ledtool", nextStarted().getDataString());
        // isFinishing turns true as soon as finish() is called, without the activity being
        // destroyed.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionAndRewardListPages() {
        APPVersionActivity version = Robolectric.buildActivity(APPVersionActivity.class).setup().get();
        assertEquals("版本号：1.0.0", ((TextView) version.findViewById(R.id.version_label)).getText().toString());

        // The shadow WebView records the requested URL without loading it, so no network is
        // needed.
        DaSangListActivity rewards = Robolectric.buildActivity(DaSangListActivity.class).setup().get();
        assertEquals("http://reward.example/reward_list_page.html",
                shadowOf((WebView) rewards.findViewById(R.id.wv_prorocol)).getLastLoadedUrl());
    }
}
