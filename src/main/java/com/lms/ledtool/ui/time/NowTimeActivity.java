package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.view.WindowManager;

import com.lms.ledtool.databinding.TimeShow1LayoutBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 大字显示当前时间，按钮切换 24/12 小时制。
 */
public class NowTimeActivity extends BaseUIActivity {

    private TimeShow1LayoutBinding binding;
    private final TimeTicker ticker = new TimeTicker(now -> binding.aaa.setTime(now));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = TimeShow1LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.button.setOnClickListener(v -> binding.aaa.setUse24Hour(!binding.aaa.isUse24Hour()));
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
