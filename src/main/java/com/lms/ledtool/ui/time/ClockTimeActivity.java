package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.view.WindowManager;

import com.lms.ledtool.databinding.ClockTimeLayoutBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 指针时钟，下方同时显示数字时间。
 */
public class ClockTimeActivity extends BaseUIActivity {

    private ClockTimeLayoutBinding binding;
    private final TimeTicker ticker = new TimeTicker(now -> {
        binding.clockView.setTime(now);
        binding.tvTime.setText(TimeTicker.format(now));
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ClockTimeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
