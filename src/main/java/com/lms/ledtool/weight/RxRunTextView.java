/*
 * Keeps a single-line marquee scrolling without real focus: the constructor turns on single line,
 * marquee ellipsizing and endless repeats, and isFocused always reports true.
 */
package com.lms.ledtool.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：始终当作有焦点，单行文字超出宽度时一直横向滚动。
 */
public class RxRunTextView extends AppCompatTextView {

    public RxRunTextView(Context context) {
        this(context, null);
    }

    public RxRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The platform only runs a marquee on a focused or selected view; answering true lets it
     * scroll even while another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
