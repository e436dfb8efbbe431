/*
 * Checks that each row of the About Me screen opens its page, and that the app list fetched from
 * the rule's server is added to the page. The test waits until that list has arrived, clicks rows
 * found by their visible title, and reads each resulting intent with nextStarted. It then builds
 * the web pages from those intents and checks what their WebView was asked to load. Last, it
 * checks that a toolbar click finishes the screen.
 */
package com.lms.ledtool.ui;

import static com.lms.ledtool.testutil.MeTabTestSupport.clickRow;
import static com.lms.ledtool.testutil.MeTabTestSupport.nextStarted;
import static com.lms.ledtool.testutil.MeTabTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    /**
     * Before each test the rule starts a server on the port taken from ledtool.api.base_url, and
     * stops it afterwards, so the screen's app-list request gets an answer.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void rowsOpenTheirPagesAndTheServersAppListIsAdded() {
        // waitUntil idles the main looper, where the HTTP answers are delivered, and fails after
        // 10 seconds; requiring exactly one match means a duplicated append would also time out.
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // the six apps of the page, then the server's list (findAllAppInfo) appended below
        StubServerRule.waitUntil(() -> texts(activity.getWindow().getDecorView(), "收支一目了然").size() == 1);

        // clickRow clicks the parent of the first visible TextView with this title, so the title
        // must stay a direct child of the clickable row.
        clickRow(activity, "隐私政策");
        Intent privacy = nextStarted();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // Building the page from the captured intent runs it with exactly what the click supplied;
        // the shadow WebView only records the URL it was asked to load.
        PrivacyActivity privacyActivity = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        WebView privacyWeb = privacyActivity.findViewById(R.id.wv_prorocol);
        assertEquals("file:///android_asset/led.html", shadowOf(privacyWeb).getLastLoadedUrl());

        clickRow(activity, "用户协议");
        Intent agreement = nextStarted();
        UserXIEYIActivity agreementActivity = Robolectric.buildActivity(UserXIEYIActivity.class, agreement).setup().get();
        WebView agreementWeb = agreementActivity.findViewById(R.id.wv_prorocol);
        assertEquals("file:///android_asset/yonghuxieyi.html", shadowOf(agreementWeb).getLastLoadedUrl());

        clickRow(activity, "开发者主页");
        AboutMeWebActivity web = Robolectric.buildActivity(AboutMeWebActivity.class, nextStarted()).setup().get();
        assertEquals("https://developer.example/", shadowOf((WebView) web.findViewById(R.id.wv_prorocol)).getLastLoadedUrl());

        clickRow(activity, "一个工坊");
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenviria.workshop", market.getDataString());

        // The click goes to the toolbar's second child by position, so this depends on the order
        // of the toolbar's views.
        Toolbar toolbar = activity.findViewById(R.id.mToolBar);
        toolbar.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }
}
