/*
 * Runs a full-screen glow stick screen. It inflates the layout, keeps the screen on and builds one
 * round color button per COLORS entry. It forwards the play button and the brightness and speed
 * seek bars to the GlowStickView. All state lives in the view; the activity only reads isPlaying
 * to flip it and swap the icon.
 */
package com.lms.ledtool.ui.glowstick;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lms.ledtool.databinding.ActivityGlowStickBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 荧光棒：选颜色，调亮度和挥动速度，播放/停止挥动。
 */
public class GlowStickActivity extends BaseUIActivity {
    /**
     * Package-visible palette; each entry becomes one dot button, in order.
     */
    static final int[] COLORS = {Color.RED, 0xFFFF7F00, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            0xFF9400D3, 0xFFFF69B4, Color.WHITE};
    private ActivityGlowStickBinding mBinding;

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGlowStickBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The 36 dp button size and 6 dp margin are converted to pixels; at density 3 that is 108
        // px and 18 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View button = new View(this);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            button.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            // Each lambda captures its own color from the loop variable.
            button.setOnClickListener(v -> mBinding.glowStickView.setColor(color));
            mBinding.colorButtonsContainer.addView(button, lp);
        }
        mBinding.btnPlay.setOnClickListener(v -> {
            // The new state is the inverse of the view's state, and the icon then shows the action
            // the next tap will take.
            boolean playing = !mBinding.glowStickView.isPlaying();
            mBinding.glowStickView.setPlaying(playing);
            mBinding.btnPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        });
        mBinding.seekBarBrightness.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed to the view unchanged.
                mBinding.glowStickView.setBrightness(progress);
            }
        });
        mBinding.seekBarSpeed.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.glowStickView.setSpeed(progress);
            }
        });
    }

    /**
     * Supplies empty touch callbacks so each listener only overrides onProgressChanged.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
