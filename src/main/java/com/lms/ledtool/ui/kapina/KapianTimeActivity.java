/*
 * Runs a full-screen clock of three flip cards for hours (0–23), minutes and seconds, and keeps
 * the screen on. onCreate shows the current time without animation. A main-thread Handler then
 * runs mTick from onResume until onPause, and each run asks every card to flip toward the current
 * time and schedules itself again.
 */
package com.lms.ledtool.ui.kapina;

import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.lms.ledtool.databinding.KapianLayoutBinding;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 苹果时钟：时、分、秒三张翻页卡片，每秒翻到当前时间（android.icu 的 Calendar）。
 */
public class KapianTimeActivity extends BaseUIActivity {
    private KapianLayoutBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            mBinding.bitFlip1.smoothFlip(now.get(Calendar.HOUR_OF_DAY), 24);
            mBinding.bitFlip2.smoothFlip(now.get(Calendar.MINUTE), 60);
            mBinding.bitFlip3.smoothFlip(now.get(Calendar.SECOND), 60);
            // Aims the next tick at the next whole second: at 10:00:05.250 it waits 750 ms.
            mHandler.postDelayed(this, 1000 - now.get(Calendar.MILLISECOND));
        }
    };

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = KapianLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Calendar now = Calendar.getInstance();
        mBinding.bitFlip1.flip(now.get(Calendar.HOUR_OF_DAY), 24);
        mBinding.bitFlip2.flip(now.get(Calendar.MINUTE), 60);
        mBinding.bitFlip3.flip(now.get(Calendar.SECOND), 60);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ticks at once on resume; cards that fell behind while paused flip forward step by step,
        // at 300 ms per step.
        mHandler.post(mTick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticks so no callback runs while the page is hidden.
        mHandler.removeCallbacks(mTick);
    }
}
