/*
 * Robolectric tests of HasPicActivity. With media and camera permissions granted, the picker
 * dialog opens at start, a multi-select document pick fills it, and the chosen photos scroll as a
 * strip. The SOS torch switches off and stays off once the activity is destroyed. frames steps the
 * looper 16 ms at a time, and torchSwitches from HasPicForOtherActivityTest records each torch
 * change.
 */
package com.lms.ledtool.ui.haspic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.util.SosThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HasPicActivityTest {

    @Test
    public void photosPickedThroughThePictureSelectorScrollAsAStrip() {
        // From here on, animators advance only when frames() moves the looper clock.
        ShadowChoreographer.setPaused(true);
        // Granted before setup, so the activity opens the picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        HasPicActivity activity = Robolectric.buildActivity(HasPicActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();                       // with the permissions, the picker opens at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();            // "+": the system's document picker
        // The document picker is started for a result with ACTION_GET_CONTENT and request code
        // 188.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(188, pick.requestCode);
        Intent picked = new Intent();
        // Two images come back as ClipData items, the form a multi-select pick uses.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/external/images/media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/images/media/2")));
        picked.setClipData(clip);
        // Delivers the result to the activity as if the picker had returned it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(3, grid.getChildCount());                                // two photos and "+"

        // Confirm closes the dialog and adds one strip child per picked photo.
        dialog.findViewById(R.id.queding_but).performClick();
        assertFalse(dialog.isShowing());
        LinearLayout strip = activity.findViewById(R.id.has_pic_layout_ll);
        assertEquals(2, strip.getChildCount());
        frames(200);                                                          // the strip comes in from the right edge
        // translationX is read after 200 ms; after more frames it must be over 50 px lower,
        // because the strip moves left.
        float start = strip.getTranslationX();
        frames(500);
        assertTrue(strip.getTranslationX() < start - 50);
    }

    @Test
    public void sosStopsWithTheTorchOffWhenTheScreenCloses() throws InterruptedException {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        List<Boolean> torch = HasPicForOtherActivityTest.torchSwitches(cameras);
        ActivityController<HasPicActivity> screen = Robolectric.buildActivity(HasPicActivity.class).setup();
        // SOS switches camera 0's torch on first.
        screen.get().findViewById(R.id.mIVShowLight).performClick();
        assertEquals(Boolean.TRUE, torch.get(0));

        // Destroying the screen must leave the torch off. Three SOS units of real time then pass,
        // through Thread.sleep rather than the looper clock, and must add no switch.
        screen.pause().stop().destroy();
        int switches = torch.size();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        Thread.sleep(3 * SosThread.UNIT_MS);
        assertEquals(switches, torch.size());
    }

    private static void frames(long millis) {
        // Every step is a full 16 ms, so frames(200) runs 13 steps (208 ms) and frames(500) runs
        // 32 steps (512 ms).
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
