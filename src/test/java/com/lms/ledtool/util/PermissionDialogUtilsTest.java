/*
 * Checks that asking for a permission first shows an explanation dialog carrying the given
 * message. The permission is requested only after the positive button is pressed.
 */
package com.lms.ledtool.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogUtilsTest {

    @Test
    public void explainsWhyAndAsksForThePermissionOnlyAfterTheUserAgrees() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the last argument is checked here, as the dialog's message text.
        PermissionDialogUtils.getPermission(activity, Manifest.permission.CAMERA, "读取媒体图像", "选择照片需要相机");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择照片需要相机", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is requested while the dialog is only showing.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the recorded request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
