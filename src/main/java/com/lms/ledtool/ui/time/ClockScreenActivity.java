/*
 * Base for the full-screen clock pages. It keeps the screen on and drives a ticker that calls the
 * subclass's onTick with the current time. The ticker runs from onResume to onPause, so no ticks
 * arrive while the page is in the background.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.view.WindowManager;

import com.zenviria.base.ui.BaseUIActivity;

import java.util.Calendar;

/**
 * 全屏常亮的时钟页面：在前台时每秒收到 {@link #onTick(Calendar)}。
 */
public abstract class ClockScreenActivity extends BaseUIActivity {

    /**
     * The ticker calls onTick synchronously inside start(), so the first tick comes during
     * onResume. By then the subclass's onCreate has already built its views.
     */
    private final TimeTicker ticker = new TimeTicker(this::onTick);

    /** 当前时间（每秒一次，页面在前台时） */
    protected abstract void onTick(Calendar now);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
