/*
 * Page that shows the current time in large digits. Each tick is passed to a text-drawing view. A
 * button flips that view between 24-hour and 12-hour display.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;

import com.lms.ledtool.databinding.TimeShow1LayoutBinding;

import java.util.Calendar;

/**
 * 大字显示当前时间，按钮切换 24/12 小时制。
 */
public class NowTimeActivity extends ClockScreenActivity {

    private TimeShow1LayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimeShow1LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view redraws right after the flag changes, so the new format appears without waiting
        // for the next tick.
        binding.button.setOnClickListener(v -> binding.aaa.setUse24Hour(!binding.aaa.isUse24Hour()));
    }

    @Override
    protected void onTick(Calendar now) {
        binding.aaa.setTime(now);
    }
}
