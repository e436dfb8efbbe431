/*
 * Shows a pixel matrix full-screen in landscape and hands it to ScrollingLedMatrixView, which
 * scrolls it while the activity is in the foreground. The matrix and speed arrive as intent
 * extras. Tapping the view shows an overlay with speed and window-brightness sliders. A
 * main-thread handler hides the overlay 3.5 s after the last interaction, and dragging a slider
 * suspends that timer.
 */
package com.lms.ledtool.scrollinglight;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 全屏横向滚动点阵展示页面。
 * 根据传入的 {@link LedPixelMatrix} 数据连续不间断滚动。
 */
public class PixelLedDisplayActivity extends BaseUIActivity {

    /**
     * Intent keys that the editor uses when it launches this screen.
     */
    public static final String EXTRA_MATRIX = "led_matrix";
    public static final String EXTRA_SPEED = "scroll_speed";

    private ScrollingLedMatrixView matrixView;
    private LinearLayout llControls;
    private final Handler hideHandler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = () -> {
        if (llControls != null) {
            llControls.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces landscape and keeps the screen awake while the display runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pixel_led_display);

        LedPixelMatrix matrix;
        // On API 33 and above, the typed overload of getParcelableExtra is used. Older releases
        // fall back to the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            matrix = getIntent().getParcelableExtra(EXTRA_MATRIX, LedPixelMatrix.class);
        } else {
            matrix = getIntent().getParcelableExtra(EXTRA_MATRIX);
        }
        float speed = getIntent().getFloatExtra(EXTRA_SPEED, 120f);

        matrixView = findViewById(R.id.led_matrix_view);
        llControls = findViewById(R.id.ll_controls);
        ImageButton btnBack = findViewById(R.id.btn_back);
        SeekBar sbSpeedDisplay = findViewById(R.id.sb_speed_display);
        SeekBar sbBrightness = findViewById(R.id.sb_brightness);

        // Without a matrix there is nothing to show, so the screen closes before any listener is
        // wired.
        if (matrix == null) {
            finish();
            return;
        }

        // Maps speed to slider position as speed-10, clamped to 0..800, the inverse of progress+10
        // below. A speed of 120 gives progress 110. The listener is not attached yet, so this call
        // triggers no speed change.
        int mappedProgress = Math.max(0, Math.min(800, Math.round(speed - 10)));
        sbSpeedDisplay.setProgress(mappedProgress);
        matrixView.setMatrix(matrix);
        matrixView.setScrollSpeed(speed);
        matrixView.startScroll();

        // Tap anywhere to toggle controls
        matrixView.setOnClickListener(v -> {
            boolean visible = llControls.getVisibility() == View.VISIBLE;
            llControls.setVisibility(visible ? View.GONE : View.VISIBLE);
            // The hide countdown starts only when the controls become visible.
            if (!visible) resetHideTimer();
        });

        btnBack.setOnClickListener(v -> finish());

        // Sync speed slider
        sbSpeedDisplay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                matrixView.setScrollSpeed(progress + 10f);
                resetHideTimer();
            }
            // While the user drags, the pending hide is cancelled so the overlay stays up.
            @Override public void onStartTrackingTouch(SeekBar seekBar) { hideHandler.removeCallbacks(hideRunnable); }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { resetHideTimer(); }
        });

        // Sync brightness slider
        float currentBri = getWindow().getAttributes().screenBrightness;
        // A negative window brightness means the system setting is in effect. The slider then
        // starts at the midpoint, without changing the window.
        if (currentBri < 0) currentBri = 0.5f;
        sbBrightness.setProgress((int) (currentBri * 100));
        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The floor of 0.01 keeps progress 0 from setting the window brightness to zero.
                lp.screenBrightness = Math.max(0.01f, progress / 100f);
                getWindow().setAttributes(lp);
                resetHideTimer();
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { hideHandler.removeCallbacks(hideRunnable); }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { resetHideTimer(); }
        });

        resetHideTimer();
    }

    /**
     * Restarts the 3.5 s countdown by dropping any pending hide before posting a new one.
     */
    private void resetHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 3500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (matrixView != null) {
            matrixView.stopScroll();
        }
        // Drops a pending hide so that it cannot run while the activity is paused.
        hideHandler.removeCallbacks(hideRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (matrixView != null) {
            matrixView.startScroll();
        }
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
