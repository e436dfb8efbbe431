/*
 * Turns the torch on or off through CameraManager. Both public methods go through one helper that
 * walks the camera ids and uses the first camera that reports a flash unit.
 */
package com.lms.ledtool.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.lms.ledtool.MyApplication;

/**
 * 手电筒：打开、关闭第一个带闪光灯的摄像头的常亮模式。
 */
public class CameraUtil {

    public static void openFlash() {
        setTorch(true);
    }

    public static void closeFlash() {
        setTorch(false);
    }

    private static void setTorch(boolean on) {
        // Uses the application context, so callers need no Activity.
        CameraManager manager = (CameraManager) MyApplication.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                // The characteristic can be null; Boolean.TRUE.equals treats null as no flash.
                Boolean hasFlash = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    manager.setTorchMode(cameraId, on);
                    // Returns after the first matching camera, so at most one torch is switched.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // Camera access failures are only printed; the caller gets no signal and the torch
            // state is unchanged.
            e.printStackTrace();
        }
    }
}
