/*
 * Shows an explanation dialog before asking for one permission. Only the confirm button passes the
 * request to EasyPermissions, which delivers the result to the activity's
 * onRequestPermissionsResult under a fixed request code.
 */
package com.lms.ledtool.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lms.ledtool.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请权限前先说明用途：用户确认后再向系统申请，结果回到页面的 onRequestPermissionsResult。
 */
public class PermissionDialogUtils {

    /**
     * Every request made through this helper uses this same code, so the receiving activity cannot
     * tell them apart by code alone.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;

    public static void getPermission(Activity activity, String permission, String title, String reason) {
        // The reason string is both the dialog message and the rationale passed to
        // EasyPermissions. The cancel button has no listener, so it only closes the dialog and no
        // request is made.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(reason)
                .setPositiveButton(R.string.queding, (dialog, which) ->
                        EasyPermissions.requestPermissions(activity, reason, REQUEST_CODE_PERMISSION, permission))
                .setNegativeButton(R.string.quxiao, null)
                .show();
    }
}
