/*
 * Subclass of the ui.time ClockView under this package's name. It only passes the constructor
 * arguments through and draws the same way.
 */
package com.lms.ledtool.ui.time.timeclock;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 电子钟页面里的指针时钟，与 {@link com.lms.ledtool.ui.time.ClockView} 同一实现。
 */
public class ClockView extends com.lms.ledtool.ui.time.ClockView {

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
