/*
 * Marquee text view that adds nothing to RxRunTextView beyond its two constructors, so it scrolls
 * single-line overflowing text the same way.
 */
package com.lms.ledtool.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向滚动的消息文字（activity_main_new_copy 的 tv_horizontal_msg），即 {@link RxRunTextView} 的跑马灯。
 */
public class HorizontalTextViewCopy extends RxRunTextView {

    public HorizontalTextViewCopy(Context context) {
        super(context);
    }

    public HorizontalTextViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
