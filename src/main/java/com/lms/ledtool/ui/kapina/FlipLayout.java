/*
 * Shows a two-digit number on a dark rounded card and, when told to reach a new value, moves one
 * step at a time with a card-flip animation, wrapping to 0 at the maximum. flip sets the value at
 * once. smoothFlip only records the target, and it starts the animation chain only if none is
 * running. Each step in flipNext reads mTarget again when it ends, so a target changed
 * mid-animation is followed without restarting. mValue, mTarget, mMaxValue and mFlipping are
 * shared between the public calls and the animation listeners.
 */
package com.lms.ledtool.ui.kapina;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 翻页卡片：显示两位数字；换数时一张一张往前翻（到最大值后回到 0），像翻页时钟。
 */
public class FlipLayout extends FrameLayout {
    /**
     * Length of one whole step, so each half (down, then back up) takes 150 ms.
     */
    static final long FLIP_MS = 300;
    private final TextView mText;
    private int mValue;
    private int mTarget;
    private int mMaxValue = 60;
    /**
     * True from the start of a step until its second half ends, which keeps smoothFlip from
     * starting a second chain.
     */
    private boolean mFlipping;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF222222);
        // A 12 dp corner radius, converted to pixels with the screen density.
        bg.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        mText = new TextView(context);
        mText.setBackground(bg);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.WHITE);
        mText.setTypeface(Typeface.DEFAULT_BOLD);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 72);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mText.setText(format(0));
    }

    /** 直接显示 value，不翻动 */
    public void flip(int value, int maxValue) {
        mMaxValue = maxValue;
        mValue = value;
        mTarget = value;
        mText.setText(format(value));
    }

    /** 从当前数字一张张往前翻到 value */
    public void smoothFlip(int value, int maxValue) {
        mMaxValue = maxValue;
        mTarget = value;
        // Starts a chain only when idle; a running chain picks up the new mTarget when its current
        // step ends.
        if (!mFlipping && mValue != mTarget) {
            flipNext();
        }
    }

    // 上半张翻下去（转到 90°）时换成下一个数字，再从 -90° 转回来
    private void flipNext() {
        mFlipping = true;
        ObjectAnimator down = ObjectAnimator.ofFloat(mText, "rotationX", 0, 90);
        down.setDuration(FLIP_MS / 2);
        down.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Advances by one and wraps: with mMaxValue 60, 59 becomes 0, so going from 58 to
                // 5 takes 7 steps.
                mValue = (mValue + 1) % mMaxValue;
                mText.setText(format(mValue));
                ObjectAnimator up = ObjectAnimator.ofFloat(mText, "rotationX", -90, 0);
                up.setDuration(FLIP_MS / 2);
                up.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared before the next step so flipNext can set it again; the chain
                        // stops once mValue equals mTarget.
                        mFlipping = false;
                        if (mValue != mTarget) {
                            flipNext();
                        }
                    }
                });
                up.start();
            }
        });
        down.start();
    }

    private static String format(int value) {
        // Zero-pads to two digits, so 7 becomes 07; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d", value);
    }
}
