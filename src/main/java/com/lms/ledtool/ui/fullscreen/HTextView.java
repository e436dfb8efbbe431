/*
 * Draws text one character at a time so that subclasses can animate each glyph from a shared
 * progress value. Progress comes either from the built-in 0-to-1 animator that animateText starts
 * or from setProgress, which cancels that animator; both store the value and invalidate. onDraw
 * fits and centres the whole line, then passes each code point with its x position, width and
 * index to drawChar. charFraction and staggeredStart are helpers that subclasses can combine to
 * give each character its own delayed 0-to-1 fraction.
 */
package com.lms.ledtool.ui.fullscreen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 逐字动画文字（淡出、缩放、下落）的共同部分：文字在一行里居中（放不下时缩小字号），
 * 每个字按整体进度 progress（0~1）算出自己的进度再画。
 * {@link #animateText(CharSequence)} 换字并自己播一遍动画；{@link #setProgress(float)} 由外部驱动进度。
 */
public abstract class HTextView extends AppCompatTextView {

    /** 自带动画的时长 */
    private static final long DURATION = 1500;
    /** 每个字的动画占整体进度的长度 */
    public static final float CHAR_DURATION = 0.4f;

    /**
     * Starts at 1, so text that is set without animation is drawn in its finished state.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    /**
     * A separate paint, so shrinking the size in onDraw leaves the TextView's own paint unchanged.
     */
    private final TextPaint drawPaint = new TextPaint();

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
        // Any running animation is cancelled first so that two animators never write progress at
        // once.
        cancelAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    /** 外部驱动进度，自带的动画停止 */
    public void setProgress(float progress) {
        cancelAnimator();
        applyProgress(progress);
    }

    public void setTextColorNew(int color) {
        setTextColor(color);
    }

    private void applyProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** 从 start 起，经过 {@link #CHAR_DURATION} 由 0 到 1 */
    public static float charFraction(float progress, float start) {
        // e.g. progress 0.5 with start 0.2 gives 0.75; the result is clamped to 0 before start and
        // to 1 after start + 0.4.
        return Math.max(0f, Math.min(1f, (progress - start) / CHAR_DURATION));
    }

    /** 逐个开始：第一个字从 0 开始，最后一个字在 1 时正好结束 */
    public static float staggeredStart(int index, int count) {
        // Starts are spread over 0..0.6 so the last character ends at exactly 1; e.g. 5 characters
        // start at 0, 0.15, 0.3, 0.45 and 0.6.
        return count <= 1 ? 0f : index * (1f - CHAR_DURATION) / (count - 1);
    }

    /**
     * Replaces the TextView's normal text drawing entirely, since super.onDraw is not called;
     * empty text draws nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        // Counts code points, so a surrogate pair counts as one character.
        int count = text.codePointCount(0, text.length());
        if (count == 0) {
            return;
        }
        drawPaint.set(getPaint());
        drawPaint.setColor(getCurrentTextColor());
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float width = drawPaint.measureText(text);
        // Shrinks the font proportionally when the line is wider than the padded width; this is
        // skipped while the view has no width yet.
        if (width > available && available > 0) {
            drawPaint.setTextSize(drawPaint.getTextSize() * available / width);
            width = drawPaint.measureText(text);
        }
        Paint.FontMetrics fm = drawPaint.getFontMetrics();
        // Left edge of the centred line; the loop then advances x by each character's own width.
        float x = getPaddingLeft() + (available - width) / 2f;
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2f;
        // Passed to subclasses so their fades can scale the colour's own alpha.
        int alpha = Color.alpha(getCurrentTextColor());
        int index = 0;
        for (int offset = 0; offset < text.length(); index++) {
            // Steps by code point so that a surrogate pair is drawn as one string.
            int end = text.offsetByCodePoints(offset, 1);
            String ch = text.substring(offset, end);
            float charWidth = drawPaint.measureText(ch);
            drawChar(canvas, drawPaint, ch, x, baseline, charWidth, index, count, progress, alpha);
            x += charWidth;
            offset = end;
        }
    }

    /** 画第 index 个字；alpha 是文字颜色本身的透明度 */
    protected abstract void drawChar(Canvas canvas, TextPaint paint, String ch, float x, float baseline,
                                     float charWidth, int index, int count, float progress, int alpha);
}
