/*
 * Draws a four-armed crosshair with an open gap at the center and an outer white ring. Once a
 * color is set, it also draws an inner ring in that color. All sizes scale with the smaller half
 * of the view's width and height. setColor stores the color and invalidates the view, so the next
 * onDraw uses it.
 */
package com.lms.ledtool.lab.color.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 取景框中心的十字准星：外白圈 + 当前识别到的颜色圈 + 十字线 */
public class ColorCrosshairView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.TRANSPARENT;

    public ColorCrosshairView(Context context) {
        this(context, null);
    }

    public ColorCrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * dp);
        // A half-transparent dark shadow gives the thin white strokes a soft dark edge.
        linePaint.setShadowLayer(2 * dp, 0, 0, 0x88000000);
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setStrokeWidth(6 * dp);
    }

    /** 准星圈显示识别到的颜色 */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves room for two stroke widths. For example, a 100x80 px view at density 2
        // gives cx=50, cy=40, stroke 4, r=40-8=32, arm gap 11.2 and an inner ring radius of 24.
        float r = Math.min(cx, cy) - linePaint.getStrokeWidth() * 2;
        float gap = r * 0.35f;
        canvas.drawLine(cx, cy - r, cx, cy - gap, linePaint);
        canvas.drawLine(cx, cy + gap, cx, cy + r, linePaint);
        canvas.drawLine(cx - r, cy, cx - gap, cy, linePaint);
        canvas.drawLine(cx + gap, cy, cx + r, cy, linePaint);
        // A fully transparent color, which is the initial value, means no result yet, so the inner
        // ring is skipped.
        if (Color.alpha(color) != 0) {
            colorPaint.setColor(color);
            canvas.drawCircle(cx, cy, r * 0.75f, colorPaint);
        }
        canvas.drawCircle(cx, cy, r, linePaint);
    }
}
