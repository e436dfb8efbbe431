/*
 * Keeps its text scrolling as a single-line marquee that repeats without end and does not need
 * focus. The one-argument constructor chains to the two-argument one, which sets this up.
 */
package com.lms.ledtool.ui.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行横向跑马灯文字：一直滚动，不需要获得焦点。
 */
public class NewHorizontalMarqueeView extends AppCompatTextView {

    public NewHorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public NewHorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        // TextView only runs a marquee while the view is selected or focused, so selecting it here
        // starts scrolling without focus.
        setSelected(true);
    }
}
