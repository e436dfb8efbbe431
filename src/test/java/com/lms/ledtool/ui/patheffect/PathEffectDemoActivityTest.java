/*
 * Tests the path effect demo screen with native graphics, using VsyncFrames to advance animation
 * time. Setup signs out, initialises the ad SDK and builds the activity. The first test applies a
 * message in the neon theme and a green colour, then checks that it plays full screen in landscape
 * with green strokes and that a tap brings the controls back. The second test composes a message,
 * passes the VIP-or-reward gate by watching an ad and resumes the screen. It then expects the live
 * wallpaper preview to open, the config to be saved and a toast to appear. Once the service is set
 * as the wallpaper, another resume reports it as in use.
 */
package com.lms.ledtool.ui.patheffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.testutil.MeTabTestSupport;
import com.lms.ledtool.testutil.Pixels;
import com.lms.ledtool.testutil.VsyncFrames;
import com.lorradex.AdSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathEffectDemoActivityTest {

    /**
     * Each advance(ms) call runs the frames that fall in that much time, which moves the view's
     * animations forward.
     */
    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    private ActivityController<PathEffectDemoActivity> controller;
    private PathEffectDemoActivity demo;

    @Before
    public void setUp() {
        MeTabTestSupport.signOut();
        // the ad SDK as MyApplication starts it once the privacy policy is accepted
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        // Both init calls run before the activity is built, so the activity is created with the ad
        // SDK already initialised.
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
        controller = Robolectric.buildActivity(PathEffectDemoActivity.class).setup();
        demo = controller.get();
    }

    /** Types a message, picks the rainbow theme, cyan text on black. */
    private void compose(String text) {
        ((EditText) demo.findViewById(R.id.etMessage)).setText(text);
        // The second test finds this choice saved as effect index 6, with colorContainer child 4
        // giving #00E5FF text and bgContainer child 1 a black background.
        demo.findViewById(R.id.rbRainbow).performClick();
        ((ViewGroup) demo.findViewById(R.id.colorContainer)).getChildAt(4).performClick();
        ((ViewGroup) demo.findViewById(R.id.bgContainer)).getChildAt(1).performClick();
    }

    /** "Set as live wallpaper" → the VIP-or-reward dialog → "watch an ad": the reward screen's intent. */
    private Intent watchAdForWallpaper() {
        // Tapping the wallpaper button only shows the gate dialog, so no activity has started yet.
        demo.findViewById(R.id.btnSetWallpaper).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertNull(shadowOf(demo).getNextStartedActivity());
        gate.findViewById(R.id.tv_watch_reward_ad).performClick();
        // Choosing to watch an ad starts MediationRewardActivity, whose intent is returned so the
        // test can run the ad screen.
        Intent reward = shadowOf(demo).getNextStartedActivity();
        assertEquals(MediationRewardActivity.class.getName(), reward.getComponent().getClassName());
        return reward;
    }

    @Test
    public void appliedMessagePlaysFullScreenInTheChosenThemeAndColour() {
        View effect = demo.findViewById(R.id.pathEffectView);
        demo.findViewById(R.id.rbNeon).performClick();
        ((ViewGroup) demo.findViewById(R.id.colorContainer)).getChildAt(2).performClick();  // #76FF03
        ((EditText) demo.findViewById(R.id.etMessage)).setText("HELLO");
        demo.findViewById(R.id.btnApply).performClick();
        // 3500 ms is past the drawing phase, so the text is fully drawn and holding.
        frames.advance(3500);                                  // drawn through, holding

        assertEquals(View.GONE, demo.findViewById(R.id.controlsLayout).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, demo.getRequestedOrientation());
        // The effect view is as tall as its parent, so it fills the screen while the controls are
        // hidden.
        assertEquals(((View) effect.getParent()).getHeight(), effect.getHeight());
        assertEquals("[HELLO]", ((PathEffectTextView) effect).getMessages().toString());
        // This counts pixels across the full width that are close to #76FF03 (R 118, G 255, B 3):
        // green above 200, red below 160 and blue below 100.
        assertTrue(Pixels.count(Pixels.of(effect), 0, effect.getWidth(),
                c -> Color.green(c) > 200 && Color.red(c) < 160 && Color.blue(c) < 100) > 0);

        effect.performClick();                                 // tap: the controls again
        assertEquals(View.VISIBLE, demo.findViewById(R.id.controlsLayout).getVisibility());
    }

    @Test
    public void aGrantedRewardSavesTheWallpaperAndOpensTheLiveWallpaperPreview() {
        compose("WALL");
        Intent reward = watchAdForWallpaper();
        // The next reward ad grants its reward, and the reward screen finishes as soon as it is
        // set up.
        AdSdk.grantNextRewardForTest();
        assertTrue(Robolectric.buildActivity(MediationRewardActivity.class, reward).setup().get().isFinishing());
        // The resume after the ad is when the demo acts on the reward: it saves the config and
        // starts the live wallpaper preview.
        controller.pause().resume();                           // back from the ad

        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult preview = shadowOf(demo).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.intent.getAction());
        assertEquals(new ComponentName(app, PathEffectWallpaperService.class),
                preview.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals("已打开动态壁纸预览，应用后即可生效", ShadowToast.getTextOfLatestToast());
        PathEffectWallpaperConfig saved = PathEffectWallpaperConfig.load(app);
        assertEquals("WALL", saved.text);
        assertEquals(Color.parseColor("#00E5FF"), saved.color);
        assertEquals(Color.BLACK, saved.bgColor);
        assertEquals(6, saved.effectIndex);

        // the user applies it in the system's preview (the system holds this permission); back on the demo it is in use
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, PathEffectWallpaperService.class));
        // On resume the demo sees its own service as the current wallpaper and shows the "in use"
        // toast.
        controller.pause().resume();
        assertEquals("路径排版特效壁纸已生效", ShadowToast.getTextOfLatestToast());
    }
}
