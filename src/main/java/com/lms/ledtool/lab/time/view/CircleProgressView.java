/*
 * Draws a circular progress ring: a faint full-circle track, an arc that starts at the top and
 * runs clockwise with a sweep set by the progress fraction, and a filled dot at the arc's end.
 * setProgress clamps the value, then either sets it at once or animates it from the current value
 * over 300 ms. Each animation frame writes progress and invalidates, so onDraw repaints. Colors
 * passed to the setters take effect on the next draw.
 */
package com.lms.ledtool.lab.time.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval       = new RectF();

    private int   strokeColor  = 0xFFE07A5F;
    private int   trackColor   = 0x1AFFFFFF;
    private float strokeWidthPx;
    private float dotRadiusPx;

    private float progress = 0f;

    private ValueAnimator progressAnimator;

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Sizes are given in dp and converted once using the display density; at density 3 the
        // stroke is 9 px and the dot radius is 12 px.
        float dp = context.getResources().getDisplayMetrics().density;
        strokeWidthPx = 3f * dp;
        dotRadiusPx   = 4f * dp;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidthPx);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidthPx);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(strokeColor);
    }

    public void setTrackColor(int color) {
        this.trackColor = color;
        trackPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        dotPaint.setColor(color);
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * The value is clamped to 0..1 first, so 1.4 becomes 1 and -0.2 becomes 0. Any running
     * animation is cancelled before a new one starts, so the new animation begins wherever the
     * last one left progress, and two animators never write it at once.
     */
    public void setProgress(float targetProgress, boolean animate) {
        targetProgress = Math.max(0f, Math.min(1f, targetProgress));
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (animate) {
            progressAnimator = ValueAnimator.ofFloat(progress, targetProgress);
            progressAnimator.setDuration(300);
            progressAnimator.addUpdateListener(anim -> {
                progress = (float) anim.getAnimatedValue();
                invalidate();
            });
            progressAnimator.start();
        } else {
            progress = targetProgress;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // 半径留出描边的一半，避免裁切
        float halfStroke = arcPaint.getStrokeWidth() / 2f;
        // The smaller half-dimension is used so the ring fits a non-square view; a 200×120 view
        // with a 9 px stroke gives a radius of 60 − 4.5 = 55.5.
        float radius = Math.min(cx, cy) - halfStroke;

        oval.set(
                cx - radius, cy - radius,
                cx + radius, cy + radius
        );

        // 底轨道
        arcPaint.setColor(strokeColor);
        // The arc paint takes its color from strokeColor on every draw. An angle of −90 starts at
        // twelve o'clock, and the track always sweeps the full 360 degrees.
        canvas.drawArc(oval, -90f, 360f, false, trackPaint);

        // 进度弧
        float sweepAngle = 360f * progress;
        // A progress of 0.25 gives a 90 degree sweep that ends at three o'clock.
        canvas.drawArc(oval, -90f, sweepAngle, false, arcPaint);

        // 进度终点圆点
        if (progress > 0.001f) {
            // This is the same angle as the arc's end, converted to radians. At progress 0.5 it is
            // 180 − 90 = 90 degrees, so the dot lands at (cx, cy + radius), which is the bottom
            // because canvas y grows downward.
            double rad = Math.toRadians(progress * 360.0 - 90.0);
            float dotX = cx + radius * (float) Math.cos(rad);
            float dotY = cy + radius * (float) Math.sin(rad);
            dotPaint.setColor(strokeColor);
            canvas.drawCircle(dotX, dotY, dotRadiusPx, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the progress animation callbacks once the view leaves the window.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }
}
