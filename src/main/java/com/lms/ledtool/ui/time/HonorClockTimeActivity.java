package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.view.WindowManager;

import com.lms.ledtool.databinding.ClockHonorLayoutBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 图片时钟：表盘与指针都是图片。
 */
public class HonorClockTimeActivity extends BaseUIActivity {

    private ClockHonorLayoutBinding binding;
    private final TimeTicker ticker = new TimeTicker(now -> binding.clockViewByImg.setTime(now));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ClockHonorLayoutBinding.inflate(getLayoutInflater());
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
