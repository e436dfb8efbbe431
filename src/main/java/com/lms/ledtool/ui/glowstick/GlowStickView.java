/*
 * Draws a rounded glowing bar that swings about its bottom center. setPlaying starts or stops a
 * posted 16 ms loop that adds FRAME_MS to mElapsedMs and invalidates. onDraw rotates the canvas by
 * currentAngle, which comes from mElapsedMs and the speed. It then draws a blurred outer glow
 * whose alpha follows the brightness, with the solid bar over it.
 */
package com.lms.ledtool.ui.glowstick;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 荧光棒：一根发光的彩色棒；播放时像在演唱会上一样左右挥动。
 * 亮度（0~100）决定光晕的强弱，速度（0~100）决定挥动一个来回的时间。
 */
public class GlowStickView extends View {
    static final float MAX_ANGLE = 30f;
    /**
     * Tick interval, about one frame at 60 fps.
     */
    private static final long FRAME_MS = 16;
    private final Paint mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mColor = Color.GREEN;
    private int mBrightness = 80;
    private int mSpeed = 50;
    private boolean mPlaying;
    // 挥动已走过的时间
    long mElapsedMs;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Time advances by a fixed step per tick rather than by the clock, so late ticks slow
            // the swing instead of skipping ahead.
            mElapsedMs += FRAME_MS;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public GlowStickView(Context context) {
        this(context, null);
    }

    public GlowStickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is not drawn under hardware acceleration, so the view uses a software
        // layer for the glow to appear.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
        invalidate();
    }

    public void setSpeed(int speed) {
        // No redraw is needed: while playing the next frame picks up the new period, and a stopped
        // stick is drawn upright anyway.
        mSpeed = speed;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        // Removing first keeps repeated play calls from running two loops.
        removeCallbacks(mFrame);
        if (playing) {
            postDelayed(mFrame, FRAME_MS);
        } else {
            // Stopping resets time so the next play starts from upright.
            mElapsedMs = 0;
            invalidate();
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** 挥动一个来回的毫秒数：速度 0 为 2000ms，100 为 500ms */
    long swingPeriodMs() {
        // The period falls linearly with speed: 50 gives 2000 - 750 = 1250 ms.
        return 2000 - mSpeed * 15L;
    }

    /** 当前倾斜角度；停着时竖直 */
    float currentAngle() {
        if (!mPlaying) {
            return 0;
        }
        // There is one sine cycle per period. Speed 48 gives a 1280 ms period, so at 320 ms the
        // angle is 30 * sin(pi/2) = 30 degrees.
        return (float) (MAX_ANGLE * Math.sin(2 * Math.PI * mElapsedMs / swingPeriodMs()));
    }

    /** 光晕透明度：亮度 0 为 55，100 为 255 */
    int glowAlpha() {
        // Brightness 80 gives 55 + 160 = 215.
        return 55 + mBrightness * 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop so it does not keep posting after the view is detached.
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The bar is one eighth of the shorter side wide and 70% of the view height tall, with its
        // bottom at 90% of the height.
        float stickWidth = Math.min(w, h) / 8;
        float stickHeight = h * 0.7f;
        canvas.save();
        // 以底部为支点挥动
        canvas.rotate(currentAngle(), w / 2, h * 0.9f);
        mRect.set(w / 2 - stickWidth / 2, h * 0.9f - stickHeight, w / 2 + stickWidth / 2, h * 0.9f);
        mGlowPaint.setColor(mColor);
        mGlowPaint.setAlpha(glowAlpha());
        // An OUTER blur with radius equal to the bar width paints only the halo outside the shape;
        // the solid bar is drawn over it next.
        mGlowPaint.setMaskFilter(new BlurMaskFilter(stickWidth, BlurMaskFilter.Blur.OUTER));
        canvas.drawRoundRect(mRect, stickWidth / 2, stickWidth / 2, mGlowPaint);
        mStickPaint.setColor(mColor);
        canvas.drawRoundRect(mRect, stickWidth / 2, stickWidth / 2, mStickPaint);
        canvas.restore();
    }
}
