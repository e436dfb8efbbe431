/*
 * Reveals text one Unicode code point at a time. animateText stores the full text and starts a
 * main-thread Handler loop (typeNext) that lengthens the shown prefix every CHAR_DELAY ms.
 * setProgress cancels that loop and shows a prefix sized by typedLength instead. Both paths cut by
 * code point, so surrogate pairs are never split.
 */
package com.lms.ledtool.ui.fullscreen.typer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 打字机文字：一个字一个字地显示出来。
 */
public class TyperTextView extends AppCompatTextView {

    /** 自己打字时每个字的间隔 */
    private static final long CHAR_DELAY = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence mText = "";
    /**
     * Number of code points the self-driven loop has shown so far.
     */
    private int typed;
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            typed++;
            int count = Character.codePointCount(mText, 0, mText.length());
            // offsetByCodePoints turns the code point count into a char index for subSequence.
            setText(mText.subSequence(0, Character.offsetByCodePoints(mText, 0, typed)));
            // Stops posting once every code point is shown.
            if (typed < count) {
                handler.postDelayed(this, CHAR_DELAY);
            }
        }
    };

    public TyperTextView(Context context) {
        this(context, null);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 清空后逐字打出 text */
    public void animateText(CharSequence text) {
        // Cancelling first keeps an earlier loop from typing into the new text.
        handler.removeCallbacks(typeNext);
        mText = text == null ? "" : text;
        typed = 0;
        setText("");
        // Empty text posts nothing and leaves the view blank.
        if (mText.length() > 0) {
            handler.postDelayed(typeNext, CHAR_DELAY);
        }
    }

    /** 外部驱动：显示前 progress（0~1）比例的字，自己的打字停止 */
    public void setProgress(float progress) {
        handler.removeCallbacks(typeNext);
        setText(mText.subSequence(0, typedLength(mText, progress)));
    }

    /** 进度对应显示到的位置（按整字计，四舍五入） */
    public static int typedLength(CharSequence text, float progress) {
        int count = Character.codePointCount(text, 0, text.length());
        // Progress is clamped to 0..1 and rounded half up, so 5 code points at 0.5 gives
        // round(2.5) = 3.
        int shown = Math.round(count * Math.max(0f, Math.min(1f, progress)));
        return Character.offsetByCodePoints(text, 0, shown);
    }
}
