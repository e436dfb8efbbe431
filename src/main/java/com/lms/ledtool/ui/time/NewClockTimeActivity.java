/*
 * Digital clock page that switches to an analog clock when tapped. Both layouts are inflated once
 * and both receive every tick. A tap only swaps which root is the content view, so the one that
 * becomes visible already shows the current time.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;

import com.lms.ledtool.databinding.TimeClockShowLayoutBinding;
import com.lms.ledtool.databinding.TimeShowLayoutNewBinding;

import java.util.Calendar;

/**
 * 电子钟：数码管数字显示当前时间，点击屏幕在数码管与指针时钟之间切换。
 */
public class NewClockTimeActivity extends ClockScreenActivity {

    private TimeShowLayoutNewBinding elecBinding;
    private TimeClockShowLayoutBinding clockBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elecBinding = TimeShowLayoutNewBinding.inflate(getLayoutInflater());
        clockBinding = TimeClockShowLayoutBinding.inflate(getLayoutInflater());
        // Each root's click listener shows the other root, so a tap toggles between the two.
        elecBinding.getRoot().setOnClickListener(v -> setContentView(clockBinding.getRoot()));
        clockBinding.getRoot().setOnClickListener(v -> setContentView(elecBinding.getRoot()));
        setContentView(elecBinding.getRoot());
    }

    @Override
    protected void onTick(Calendar now) {
        // Both views are updated even when one is not shown; this keeps them in sync at the moment
        // of switching.
        elecBinding.etv.setTime(now);
        clockBinding.clockView.setTime(now);
    }
}
