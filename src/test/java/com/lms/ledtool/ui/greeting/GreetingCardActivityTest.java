/*
 * Robolectric tests of the greeting-card carousel: rotation every 3 s, editing the shown card's
 * message, emoji and colour, full-screen mode, and setting the card as wallpaper behind a
 * VIP-or-reward dialog. The VsyncFrames rule moves time in frames through advance(), and shown()
 * picks the completely visible card through the layout manager. Both tests sign out first, so the
 * user is not VIP. The second test initialises the ad helpers, runs the reward activity from its
 * recorded intent and resumes the card screen, after which the wallpaper has been set.
 */
package com.lms.ledtool.ui.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.testutil.MeTabTestSupport;
import com.lms.ledtool.testutil.VsyncFrames;
import com.lorradex.AdSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GreetingCardActivityTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    /** The card fully on screen. */
    private static View shown(GreetingCardActivity activity) {
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        // When no card is completely visible the position is -1 (NO_POSITION), so callers let
        // frames run first.
        int at = ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return cards.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsRotateTakeTheTypedGreetingAndEmojiAndGoFullScreen() {
        MeTabTestSupport.signOut();
        GreetingCardActivity activity = Robolectric.buildActivity(GreetingCardActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.tvGreetingCardStatus);
        frames.advance(100);
        // The status line shows the card index, the card count and the rotation interval.
        assertEquals("第 1 / 6 张 · 每 3 秒自动轮播", status.getText().toString());
        assertEquals("生日快乐\n愿你被世界温柔以待", text(shown(activity), R.id.tvMessage));

        frames.advance(3500);                                           // every 3 s the next card slides in
        assertEquals("第 2 / 6 张 · 每 3 秒自动轮播", status.getText().toString());
        assertEquals("新年快乐\n万事如意", text(shown(activity), R.id.tvMessage));
        assertEquals("🧧🎆🏮", text(shown(activity), R.id.tvEmojis));

        // the emoji box types from its own panel
        EditText emojis = activity.findViewById(R.id.etEmojis);
        // Clicking the emoji field shows the emoji panel.
        emojis.performClick();
        View panel = activity.findViewById(R.id.emojiInputPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Clear empties the field, three emoji are then added, and delete removes the last whole
        // one, 🎁, leaving two.
        activity.findViewById(R.id.btnEmojiClear).performClick();
        ((LinearLayout) activity.findViewById(R.id.emojiRowPrimary)).getChildAt(0).performClick();     // 😀
        ((LinearLayout) activity.findViewById(R.id.emojiRowSecondary)).getChildAt(0).performClick();   // ❤️
        ((LinearLayout) activity.findViewById(R.id.emojiRowTertiary)).getChildAt(1).performClick();    // 🎁
        activity.findViewById(R.id.btnEmojiDelete).performClick();
        assertEquals("😀❤️", emojis.getText().toString());

        ((EditText) activity.findViewById(R.id.etMessage)).setText("一路平安");
        ((LinearLayout) activity.findViewById(R.id.colorContainer)).getChildAt(4).performClick();       // #1E88E5
        // Update applies the message, emoji and colour to the card now shown, card 2, and hides
        // the panel.
        activity.findViewById(R.id.btnUpdate).performClick();
        frames.advance(50);
        assertEquals("第 2 张卡片已更新", status.getText().toString());
        assertEquals(View.GONE, panel.getVisibility());
        View card = shown(activity);
        assertEquals("一路平安", text(card, R.id.tvMessage));
        assertEquals("😀❤️", text(card, R.id.tvEmojis));
        // CardView keeps its background as a ColorStateList; its default colour is the plain
        // colour that was set.
        assertEquals(Color.parseColor("#1E88E5"),
                ((CardView) card.findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());

        // full screen: only the cards; back or a tap on the card returns
        activity.findViewById(R.id.btnFullscreen).performClick();
        // Full screen hides the controls and the header and sets SYSTEM_UI_FLAG_FULLSCREEN on the
        // decor view.
        assertEquals(View.GONE, activity.findViewById(R.id.controlsArea).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.headerOverlay).getVisibility());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Back leaves full screen instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controlsArea).getVisibility());
        // After full screen is entered again through the text button, a tap on the shown card
        // brings the header back.
        activity.findViewById(R.id.btnFullscreenText).performClick();
        shown(activity).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.headerOverlay).getVisibility());

        // set as wallpaper: not VIP → the VIP-or-reward dialog, nothing else
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        // The gate dialog offers the reward ad; no activity starts and the status line is
        // unchanged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_watch_reward_ad).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("第 2 张卡片已更新", status.getText().toString());
    }

    @Test
    public void aWatchedRewardSetsTheShownCardAsTheWallpaper() {
        MeTabTestSupport.signOut();
        // The ad helpers are initialised with the application, then with the app name and ad ids
        // that the reward flow uses.
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
        ActivityController<GreetingCardActivity> controller = Robolectric.buildActivity(GreetingCardActivity.class).setup();
        GreetingCardActivity activity = controller.get();
        frames.advance(100);
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        // Choosing the reward ad records an intent, and MediationRewardActivity is then built from
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_watch_reward_ad).performClick();
        Intent reward = shadowOf(activity).getNextStartedActivity();
        // Makes the next reward ad grant its reward, so the reward activity reports success.
        AdSdk.grantNextRewardForTest();
        Robolectric.buildActivity(MediationRewardActivity.class, reward).setup();
        controller.pause().resume();                                    // back from the ad
        // The wallpaper is checked only after the resume and a few frames have run.
        frames.advance(50);

        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        // The wallpaper shadow holds the bitmap set for the system flag; the fresh activity is
        // still on card 1, as the status says.
        assertNotNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("第 1 张卡片已设为壁纸", ((TextView) activity.findViewById(R.id.tvGreetingCardStatus)).getText().toString());
    }
}
