package com.lms.ledtool.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.shadows.ShadowDialog;

/** The colour bar that a screen's colour dialog shows. */
public final class ColourBar {

    private ColourBar() {
    }

    /** Taps the middle of the bar in the latest dialog; the middle of the rainbow is cyan. */
    public static void tapMiddle() {
        // Idling first lets the dialog show and lay out, so the bar has a size.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        // The bar is taken to be the first child of the dialog's custom frame.
        View bar = custom.getChildAt(0);
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and then up at the same point, 10 ms apart, makes a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
