/*
 * Draws an analog clock on a Canvas. setTime stores the hour, minute and second and requests a
 * redraw. onDraw turns those fields into angles through the static angle helpers. It then paints
 * the ring, 60 tick marks and three hands, each by rotating the canvas about the centre. The hands
 * are vertical lines pointing up.
 */
package com.lms.ledtool.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * 指针时钟：表盘刻度加时、分、秒三根指针，由 {@link #setTime(Calendar)} 走时。
 */
public class ClockView extends View {

    /**
     * Protected so that subclasses can draw from the same fields with their own artwork.
     */
    protected int hour;
    protected int minute;
    protected int second;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.WHITE);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTime(Calendar now) {
        // HOUR_OF_DAY gives 0–23; hourAngle folds this into 12 hours.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
        // The content description repeats the time as text, because the hands alone carry none.
        setContentDescription(TimeTicker.format(now));
        invalidate();
    }

    /** 时针角度（12 点方向为 0，顺时针），分、秒让时针平滑前进 */
    static float hourAngle(int hour, int minute, int second) {
        // For 15:30:00: 3 × 30 + 30 × 0.5 + 0 = 105 degrees, halfway between 3 and 4.
        return (hour % 12) * 30f + minute * 0.5f + second / 120f;
    }

    /**
     * For 10:30: 30 × 6 + 30 × 0.1 = 183 degrees, so the minute hand creeps forward with the
     * seconds.
     */
    static float minuteAngle(int minute, int second) {
        return minute * 6f + second * 0.1f;
    }

    /**
     * Six degrees per second, so the second hand jumps once each tick.
     */
    static float secondAngle(int second) {
        return second * 6f;
    }

    /**
     * Half the shorter side, so the dial fits inside a view that is not square.
     */
    protected float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Shrinks the dial to 95% of the radius, leaving a margin for the ring's stroke.
        float r = radius() * 0.95f;
        // Before layout the width and height are 0, so nothing is drawn.
        if (r <= 0) {
            return;
        }
        dialPaint.setStrokeWidth(r * 0.02f);
        canvas.drawCircle(cx, cy, r, dialPaint);
        // 刻度：整点长粗，其余短细
        for (int i = 0; i < 60; i++) {
            boolean hourMark = i % 5 == 0;
            dialPaint.setStrokeWidth(hourMark ? r * 0.03f : r * 0.01f);
            canvas.save();
            // Rotating the canvas by i × 6 degrees lets every mark be drawn as the same vertical
            // line from the top of the ring. save and restore undo the rotation for the next mark.
            canvas.rotate(i * 6f, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r * (hourMark ? 0.85f : 0.92f), dialPaint);
            canvas.restore();
        }
        drawHand(canvas, cx, cy, hourAngle(hour, minute, second), r * 0.5f, r * 0.05f, Color.WHITE);
        drawHand(canvas, cx, cy, minuteAngle(minute, second), r * 0.72f, r * 0.035f, Color.WHITE);
        drawHand(canvas, cx, cy, secondAngle(second), r * 0.85f, r * 0.015f, Color.RED);
        // A red cap over the centre hides the point where the three hands meet.
        handPaint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r * 0.04f, handPaint);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float angle, float length, float width, int color) {
        handPaint.setColor(color);
        handPaint.setStrokeWidth(width);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        // The line starts 15% of the length past the centre on the far side, giving each hand a
        // short tail.
        canvas.drawLine(cx, cy + length * 0.15f, cx, cy - length, handPaint);
        canvas.restore();
    }
}
