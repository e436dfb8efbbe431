/*
 * Robolectric tests of HasPicForOtherActivity: the gallery picker dialog shown at start, a picked
 * photo scrolling across the screen as a pausable strip, the SOS torch toggle, and the flashing
 * background behind the strip. torchSwitches is shared with HasPicActivityTest: it adds a camera 0
 * with a flash to the shadow CameraManager and returns a list that records each torch change.
 * Before each test the choreographer is paused, and idle moves the clock frame by frame so
 * animators follow it.
 */
package com.lms.ledtool.ui.haspic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.util.SosThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HasPicForOtherActivityTest {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);   // animators move with the Robolectric clock, frame by frame
    }

    /** 按帧（16 ms 一步）走时钟 */
    private static void idle(long millis) {
        // Steps of at most 16 ms with a shorter last step, so exactly millis pass; idle(20) is 16
        // + 4 ms.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    @Test
    public void pickedPhotosScrollAcrossTheScreenAndPause() {
        HasPicForOtherActivity activity = Robolectric.buildActivity(HasPicForOtherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();                       // the picker dialog opens at once
        idle(20);
        dialog.findViewById(R.id.queding_but).performClick();                 // nothing picked yet
        // With nothing picked, confirm only shows a toast and the dialog stays open.
        assertEquals("还没有选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();            // "+": the system gallery
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle(20);
        assertEquals(2, grid.getChildCount());                                // the photo and "+"

        // Confirm closes the dialog, adds the photo to the strip and hides the empty-state tips.
        dialog.findViewById(R.id.queding_but).performClick();
        assertFalse(dialog.isShowing());
        LinearLayout strip = activity.findViewById(R.id.has_pic_layout_ll);
        assertEquals(1, strip.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_tips).getVisibility());
        idle(200);                                                            // comes in from the right edge
        // The strip moves left: 500 ms later, translationX is more than 50 px lower.
        float start = strip.getTranslationX();
        idle(500);
        assertTrue(strip.getTranslationX() < start - 50);

        activity.findViewById(R.id.play_icon).performClick();                 // pause
        // While paused, another 500 ms leaves translationX exactly unchanged.
        float paused = strip.getTranslationX();
        idle(500);
        assertEquals(paused, strip.getTranslationX(), 0f);
    }

    /** 给 cameras 加一台有闪光灯的相机 "0"；返回它的手电筒每次开关的记录 */
    static List<Boolean> torchSwitches(CameraManager cameras) {
        // These characteristics report a flash unit, so code that looks for a flash finds camera
        // 0.
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", withFlash);
        // Synchronized because torch changes may come from the SOS thread while the test thread
        // reads the list.
        List<Boolean> torch = Collections.synchronizedList(new ArrayList<>());
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                // Appends each new state in order, so index 0 is the first switch after
                // registration.
                torch.add(enabled);
            }
        }, null);
        return torch;
    }

    @Test
    public void sosBlinksTheTorchUntilSwitchedOffOrTheScreenClosesAndTheBackgroundFlashes() throws InterruptedException {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        List<Boolean> torch = torchSwitches(cameras);
        ActivityController<HasPicForOtherActivity> screen = Robolectric.buildActivity(HasPicForOtherActivity.class).setup();
        HasPicForOtherActivity activity = screen.get();

        // The first click starts SOS with the torch on; the second stops it, so the last recorded
        // state and camera 0 are both off.
        activity.findViewById(R.id.mIVShowLight).performClick();
        assertEquals(Boolean.TRUE, torch.get(0));
        activity.findViewById(R.id.mIVShowLight).performClick();
        int switches = torch.size();
        assertEquals(Boolean.FALSE, torch.get(switches - 1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        activity.findViewById(R.id.mIvImageBG).performClick();               // flashing colours behind the strip
        View strip = activity.findViewById(R.id.has_pic_layout_sv);
        // 20 ms after the click, the first palette colour, te_img_right, is behind the strip; 500
        // ms later it is crimson.
        idle(20);
        assertEquals(ContextCompat.getColor(activity, R.color.te_img_right), ((ColorDrawable) strip.getBackground()).getColor());
        idle(500);
        assertEquals(ContextCompat.getColor(activity, R.color.crimson), ((ColorDrawable) strip.getBackground()).getColor());
        assertEquals(switches, torch.size());                                 // the stopped SOS switched nothing more

        activity.findViewById(R.id.mIVShowLight).performClick();             // SOS on, then the screen is closed
        screen.pause().stop().destroy();
        // Destroying the screen turns the torch off; after that, three SOS units of real time must
        // add no switch.
        switches = torch.size();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        Thread.sleep(3 * SosThread.UNIT_MS);
        assertEquals(switches, torch.size());
    }
}
