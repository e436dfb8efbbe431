/*
 * Draws a line of text that scrolls sideways across a SurfaceView. A Runnable is posted on the
 * view's own message queue once the view is attached to a window. Each tick calls step() to move
 * the text and the flash timer forward by a fixed 16 ms. It then locks the surface canvas, lets
 * drawFrame() paint the background, the text and the optional LED grid, and posts the result. The
 * setters only change fields, so a change shows on the next tick; setText also resets the
 * position, so new text re-enters from its starting edge. The SurfaceHolder callbacks are empty,
 * so a frame is drawn only if the surface is valid when the tick runs.
 */
package com.lms.ledtool.newcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * LED 跑马灯：文字在背景上横向循环滚动。
 * 每帧（约 16ms）在主线程推进位置并画到 Surface 上；
 * 可选反向移动、LED 点阵效果、彩虹背景、闪烁背景。
 */
public class MarqueeSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Tick length in ms, and also the time step() adds each frame, so scrolling speed follows the
     * number of ticks rather than wall-clock time.
     */
    static final long FRAME_MS = 16;
    /**
     * With 16 ms steps the flash colour changes after 32 steps, because 31 × 16 = 496 is still
     * below 500 and 32 × 16 = 512 is not.
     */
    static final long FLASH_MS = 500;
    static final int[] FLASH_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private static final int[] RAINBOW_COLORS = {Color.RED, 0xFFFF7F00, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF4B0082, 0xFF9400D3};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint();
    private final Paint mGridPaint = new Paint();
    private String mText = "";
    private int mTextColor = Color.RED;
    private int mBgColor = Color.BLACK;
    // 速度：像素/秒
    private int mSpeed = 300;
    // 文字左边缘的横坐标；NaN 表示尚未放到起点
    float mOffsetX = Float.NaN;
    private float mOffsetY;
    private boolean mReverse, mLedMode, mRainbow, mFlash;
    private boolean mScrolling = true;
    /**
     * Milliseconds gathered toward the next flash colour change; reset to zero on each change, so
     * any overshoot (12 ms in the example above) is dropped.
     */
    private long mFlashElapsed;
    /**
     * Index into FLASH_COLORS; stays in range because step() wraps it with the array length.
     */
    int mFlashIndex;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            step(FRAME_MS);
            SurfaceHolder holder = getHolder();
            // The surface may not exist yet or may already be gone; the position still moves, only
            // the drawing is skipped, and the loop keeps rescheduling.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawFrame(canvas);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Rescheduled every time, so the loop stops only when the pending callback is removed
            // on detach.
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeSurfaceView(Context context) {
        this(context, null);
    }

    public MarqueeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // Default size 200 px, which also makes the LED cell 12.5 px.
        mTextPaint.setTextSize(200);
        mTextPaint.setColor(mTextColor);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single frame loop even if attach happens twice without a detach
        // in between.
        removeCallbacks(mFrame);
        post(mFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** 推进 dtMs 毫秒：移动文字（出界后从另一侧重新进入），闪烁背景换色。 */
    void step(long dtMs) {
        float textWidth = mTextPaint.measureText(mText);
        int width = getWidth();
        // On the first step after construction or setText, the text is placed just outside the
        // edge it enters from: at the right border when moving left, or one text width left of 0
        // when moving right.
        if (Float.isNaN(mOffsetX)) {
            mOffsetX = mReverse ? -textWidth : width;
        }
        if (mScrolling) {
            // Pixels per step; at the default 300 px/s and 16 ms this is 300 × 16 / 1000 = 4.8 px,
            // and dividing by a float keeps the fraction.
            float dx = mSpeed * dtMs / 1000f;
            if (mReverse) {
                mOffsetX += dx;
                // Once the left edge passes the right border the text is fully off screen, so it
                // restarts fully hidden on the left.
                if (mOffsetX > width) {
                    mOffsetX = -textWidth;
                }
            } else {
                mOffsetX -= dx;
                // Wraps only after the right edge (offset + width) has left the screen, so the
                // text is never cut off before it restarts at the right border.
                if (mOffsetX < -textWidth) {
                    mOffsetX = width;
                }
            }
        }
        if (mFlash) {
            mFlashElapsed += dtMs;
            if (mFlashElapsed >= FLASH_MS) {
                mFlashElapsed = 0;
                mFlashIndex = (mFlashIndex + 1) % FLASH_COLORS.length;
            }
        }
    }

    void drawFrame(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Clears the gradient left by a rainbow frame; otherwise the shader would cover the plain
        // colours below.
        mBgPaint.setShader(null);
        // Flash takes precedence over rainbow, and rainbow over the plain background colour.
        if (mFlash) {
            mBgPaint.setColor(FLASH_COLORS[mFlashIndex]);
        } else if (mRainbow) {
            mBgPaint.setColor(Color.WHITE);
            // Built from the current canvas width on each frame, running left to right through the
            // seven colours and clamped at both ends.
            mBgPaint.setShader(new LinearGradient(0, 0, width, 0, RAINBOW_COLORS, null, Shader.TileMode.CLAMP));
        } else {
            mBgPaint.setColor(mBgColor);
        }
        canvas.drawRect(0, 0, width, height, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyph box
        // vertically; height 600, ascent −180 and descent 50 give 300 + 65 = 365 before the
        // vertical offset.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f + mOffsetY;
        // Before the first step the offset is still NaN, so the text is drawn at x = 0.
        canvas.drawText(mText, Float.isNaN(mOffsetX) ? 0 : mOffsetX, baseline, mTextPaint);
        if (mLedMode) {
            // LED 点阵：用背景色的网格线把文字切成一个个小方点
            float cell = Math.max(4, mTextPaint.getTextSize() / 16);
            // Flash and rainbow backgrounds have no single colour, so the lines are black there.
            mGridPaint.setColor(mFlash || mRainbow ? Color.BLACK : mBgColor);
            // Lines a third of a cell thick leave dots two-thirds of a cell wide; the grid covers
            // the whole canvas, background included.
            mGridPaint.setStrokeWidth(cell / 3);
            for (float x = 0; x < width; x += cell) {
                canvas.drawLine(x, 0, x, height, mGridPaint);
            }
            for (float y = 0; y < height; y += cell) {
                canvas.drawLine(0, y, width, y, mGridPaint);
            }
        }
    }

    public void setText(String text) {
        // Null becomes empty text, which measures zero width.
        mText = text == null ? "" : text;
        mOffsetX = Float.NaN;
    }

    public String getText() {
        return mText;
    }

    public void setTextSize(float px) {
        mTextPaint.setTextSize(px);
    }

    public float getTextSize() {
        return mTextPaint.getTextSize();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mTextPaint.setColor(color);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setBgColor(int color) {
        mBgColor = color;
    }

    public int getBgColor() {
        return mBgColor;
    }

    /** 像素/秒 */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public int getSpeed() {
        return mSpeed;
    }

    /** true：从左向右移动 */
    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    public boolean isReverse() {
        return mReverse;
    }

    public void setLedMode(boolean ledMode) {
        mLedMode = ledMode;
    }

    public boolean isLedMode() {
        return mLedMode;
    }

    public void setRainbow(boolean rainbow) {
        mRainbow = rainbow;
    }

    public boolean isRainbow() {
        return mRainbow;
    }

    public void setFlash(boolean flash) {
        mFlash = flash;
    }

    public boolean isFlash() {
        return mFlash;
    }

    public void setScrolling(boolean scrolling) {
        mScrolling = scrolling;
    }

    public boolean isScrolling() {
        return mScrolling;
    }

    /** 文字上下移动 dy 像素（负数向上） */
    public void moveTextY(float dy) {
        mOffsetY += dy;
    }

    public void resetTextY() {
        mOffsetY = 0;
    }
}
