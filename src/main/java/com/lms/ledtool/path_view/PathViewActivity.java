/*
 * Holds a set of text outline views, both one-stroke-after-another and all-at-once kinds, and
 * drives them together. All of them animate from 0 to 1 when the screen is created and when the
 * start button is pressed. They stop on the stop button and on destroy, and they jump to the seek
 * bar's fraction while it moves.
 */
package com.lms.ledtool.path_view;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.databinding.PathViewLayoutBinding;

/**
 * 文字路径动画：文字沿着自己的轮廓被描出来（同步：一笔接一笔；异步：所有笔画一起）。
 * 开始 / 停止，拖动进度条可手动描到任意位置。
 */
public class PathViewActivity extends AppCompatActivity {

    private SyncTextPathView[] pathViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PathViewLayoutBinding binding = PathViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Typed as SyncTextPathView, so the all-at-once subclass instances share the same loops.
        pathViews = new SyncTextPathView[]{binding.stpv2017, binding.stpv2018, binding.stpvFortune,
                binding.stpvWish, binding.stpvDog, binding.stpvChicken, binding.atpv1, binding.atpv2};

        binding.btnStart.setOnClickListener(v -> startAll());
        binding.btnStop.setOnClickListener(v -> {
            for (SyncTextPathView view : pathViews) view.stopAnimation();
        });
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled to 0..1, so 30 of max 100 draws 30%; drawPath also cancels
                // any running animation.
                for (SyncTextPathView view : pathViews) view.drawPath(progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        startAll();
    }

    private void startAll() {
        for (SyncTextPathView view : pathViews) view.startAnimation(0f, 1f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (SyncTextPathView view : pathViews) view.stopAnimation();
    }
}
