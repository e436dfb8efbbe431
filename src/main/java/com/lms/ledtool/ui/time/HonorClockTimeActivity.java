/*
 * Page whose layout holds the bitmap-drawn clock view. Each one-second tick from the base class
 * goes straight to that view, and no digital text is shown.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;

import com.lms.ledtool.databinding.ClockHonorLayoutBinding;

import java.util.Calendar;

/**
 * 图片时钟：表盘与指针都是图片。
 */
public class HonorClockTimeActivity extends ClockScreenActivity {

    private ClockHonorLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClockHonorLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onTick(Calendar now) {
        // The view redraws itself after storing the time.
        binding.clockViewByImg.setTime(now);
    }
}
