/*
 * Analog clock page with the digital HH:mm:ss text below it. Each tick passes the same Calendar to
 * the dial view and to the text, so the two always agree.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;

import com.lms.ledtool.databinding.ClockTimeLayoutBinding;

import java.util.Calendar;

/**
 * 指针时钟，下方同时显示数字时间。
 */
public class ClockTimeActivity extends ClockScreenActivity {

    private ClockTimeLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClockTimeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onTick(Calendar now) {
        // The view stores the time and redraws itself; the text uses the ticker's shared 24-hour
        // format.
        binding.clockView.setTime(now);
        binding.tvTime.setText(TimeTicker.format(now));
    }
}
