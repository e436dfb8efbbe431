package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.view.WindowManager;

import com.lms.ledtool.databinding.TimeClockShowLayoutBinding;
import com.lms.ledtool.databinding.TimeShowLayoutNewBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 电子钟：数码管数字显示当前时间，点击屏幕在数码管与指针时钟之间切换。
 */
public class NewClockTimeActivity extends BaseUIActivity {

    private TimeShowLayoutNewBinding elecBinding;
    private TimeClockShowLayoutBinding clockBinding;
    private final TimeTicker ticker = new TimeTicker(now -> {
        elecBinding.etv.setTime(now);
        clockBinding.clockView.setTime(now);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        elecBinding = TimeShowLayoutNewBinding.inflate(getLayoutInflater());
        clockBinding = TimeClockShowLayoutBinding.inflate(getLayoutInflater());
        elecBinding.getRoot().setOnClickListener(v -> setContentView(clockBinding.getRoot()));
        clockBinding.getRoot().setOnClickListener(v -> setContentView(elecBinding.getRoot()));
        setContentView(elecBinding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ticker.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ticker.stop();
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
