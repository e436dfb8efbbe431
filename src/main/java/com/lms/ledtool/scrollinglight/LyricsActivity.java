/*
 * Runs a full-screen teleprompter that scrolls a block of text upward in small steps on the main
 * thread. A Handler posts scrollRunnable every 30 ms. Each run moves the ScrollView down by speed
 * pixels and reschedules itself, until the view cannot scroll further. setPlaying is the single
 * switch for this loop and the play button label; it is also called when editing and on pause.
 * Seek bars set the text size, the step size and the window brightness, and the screen stays on
 * while this window shows.
 */
package com.lms.ledtool.scrollinglight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityLyricsBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 文本提示器（提词器）：文字自下而上匀速滚动，可调字号、速度、亮度，可编辑文字、播放/暂停。
 * 可选 String 额外参数 "lyrics" 为初始文字。
 */
public class LyricsActivity extends BaseUIActivity {

    // 每帧间隔（毫秒），每帧滚动 speed 像素
    private static final long FRAME_MS = 30;

    private ActivityLyricsBinding binding;
    /**
     * A main-looper Handler, so scrolling runs on the UI thread alongside the views.
     */
    private final Handler scrollHandler = new Handler(Looper.getMainLooper());
    private boolean isPlaying = false;
    /**
     * Pixels per frame; 3 px every 30 ms moves the text 100 px per second.
     */
    private int speed = 3;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked before scrolling, so text shorter than the screen stops on the first frame.
            if (!binding.scrollViewLyrics.canScrollVertically(1)) {
                // 滚到底自动停止
                setPlaying(false);
                return;
            }
            binding.scrollViewLyrics.scrollBy(0, speed);
            // Rescheduled only after a step succeeds; together with setPlaying removing old posts,
            // this keeps one pending run at a time.
            scrollHandler.postDelayed(this, FRAME_MS);
        }
    };

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLyricsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String lyrics = getIntent().getStringExtra("lyrics");
        binding.txtLyrics.setText(TextUtils.isEmpty(lyrics) ? getString(R.string.lyrics_default) : lyrics);

        // 点击文字显示/隐藏控制面板
        binding.txtLyrics.setOnClickListener(v -> setPanelVisible(binding.controlPanel.getVisibility() != View.VISIBLE));
        binding.btnClosePanel.setOnClickListener(v -> setPanelVisible(false));
        binding.btnPlayPause.setOnClickListener(v -> {
            // Starting from the end would stop at once, so playback goes back to the top first.
            if (!isPlaying && !binding.scrollViewLyrics.canScrollVertically(1)) {
                // 已在末尾，从头开始
                binding.scrollViewLyrics.scrollTo(0, 0);
            }
            setPlaying(!isPlaying);
        });
        binding.btnEditLyrics.setOnClickListener(v -> showEditDialog());

        // The first size comes straight from the seek bar's layout value; the listener below
        // raises lower values to 16 sp.
        int fontSize = binding.seekBarFontSize.getProgress();
        binding.txtLyrics.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        binding.txtFontSize.setText(fontSize + "sp");
        binding.seekBarFontSize.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under 16 still move the bar, but 16 sp is shown and applied.
                if (progress < 16) progress = 16;
                binding.txtLyrics.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
                binding.txtFontSize.setText(progress + "sp");
            }
        });

        // Speed is at least 1 px per frame, so playing always moves the text.
        speed = Math.max(1, binding.seekBarSpeed.getProgress());
        binding.txtSpeed.setText(String.valueOf(speed));
        binding.seekBarSpeed.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = Math.max(1, progress);
                binding.txtSpeed.setText(String.valueOf(speed));
            }
        });

        // 亮度：跟随当前窗口亮度（未设置时显示 50%）
        float brightness = getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system setting; that case is
        // shown as 50%.
        if (brightness < 0) brightness = 0.5f;
        // Set before the listener is attached, so this does not change the window itself.
        binding.seekBarBrightness.setProgress((int) (brightness * 100));
        binding.txtBrightness.setText(binding.seekBarBrightness.getProgress() + "%");
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Floored at 10%, that is 0.1, so the window never goes fully dark.
                if (progress < 10) progress = 10;
                binding.txtBrightness.setText(progress + "%");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = progress / 100f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void setPanelVisible(boolean visible) {
        // The hint shows only while the panel is hidden.
        binding.controlPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.txtHint.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
        // Removing pending runs first means toggling or repeated calls never leave two loops
        // running.
        scrollHandler.removeCallbacks(scrollRunnable);
        if (playing) {
            scrollHandler.postDelayed(scrollRunnable, FRAME_MS);
        }
        binding.btnPlayPause.setText(playing ? "暂停" : "播放");
    }

    private void showEditDialog() {
        // Paused so the text does not move while it is being replaced.
        setPlaying(false);
        EditText editText = new EditText(this);
        editText.setText(binding.txtLyrics.getText());
        new AlertDialog.Builder(this)
                .setTitle("编辑文字")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    // Blank or whitespace-only input leaves the text unchanged; accepted text is
                    // shown from the top.
                    if (!text.isEmpty()) {
                        binding.txtLyrics.setText(text);
                        binding.scrollViewLyrics.scrollTo(0, 0);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling stops whenever the screen is left, and the play button starts it again.
        setPlaying(false);
    }

    /**
     * Empty touch callbacks, so each seek bar overrides only onProgressChanged.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
