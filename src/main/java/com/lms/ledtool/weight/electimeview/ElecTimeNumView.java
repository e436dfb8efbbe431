/*
 * Draws one seven-segment digit: onDraw lays out seven rounded rectangles from the view's size and
 * paints each in the lit or unlit color according to that segment's bit in SEGMENTS[num]. setNum
 * stores the digit and requests a redraw; num starts at 0.
 */
package com.lms.ledtool.weight.electimeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lms.ledtool.R;

/**
 * 一位数码管数字：七段 a-g，亮段用亮色，灭段用暗色。
 */
public class ElecTimeNumView extends View {

    /** 0-9 各自点亮的段，第 0 位起依次为 a(上) b(右上) c(右下) d(下) e(左下) f(左上) g(中) */
    static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int onColor;
    private final int offColor;
    /**
     * Must stay within 0-9, since it indexes SEGMENTS directly; any other value throws when drawn.
     */
    private int num;

    public ElecTimeNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.time_digit_red);
        offColor = ContextCompat.getColor(context, R.color.time_digit_off);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    /**
     * Tests bit number segment of the mask for num, in the same a-g order as the rects array in
     * onDraw.
     */
    static boolean isLit(int num, int segment) {
        return (SEGMENTS[num] & (1 << segment)) != 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Segment thickness is 16% of the width. For w 50 and h 100 this gives t 8 and mid 50, so
        // segment a spans x 8-42, y 0-8, segment g spans y 46-54, and the corner radius is 4.
        float t = w * 0.16f;
        float mid = h / 2f;
        // 各段矩形：left, top, right, bottom
        float[][] rects = {
                {t, 0, w - t, t},                      // a
                {w - t, t, w, mid - t / 2},            // b
                {w - t, mid + t / 2, w, h - t},        // c
                {t, h - t, w - t, h},                  // d
                {0, mid + t / 2, t, h - t},            // e
                {0, t, t, mid - t / 2},                // f
                {t, mid - t / 2, w - t, mid + t / 2},  // g
        };
        // Unlit segments are still drawn in offColor, so the full digit outline stays visible.
        for (int i = 0; i < rects.length; i++) {
            paint.setColor(isLit(num, i) ? onColor : offColor);
            canvas.drawRoundRect(rects[i][0], rects[i][1], rects[i][2], rects[i][3], t / 2, t / 2, paint);
        }
    }
}
