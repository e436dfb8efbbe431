/*
 * Draws an LED dot matrix that scrolls left in an endless loop. setMatrix and onSizeChanged
 * discard the cached bitmap and call computePitch, which derives dot spacing, radius and the heart
 * and diamond outlines from the view height. The animator advances scrollPx on each update and
 * invalidates, and onDraw tiles copies of the matrix across the width, shifted by scrollPx.
 * Matrices over 3000 cells are painted once into a bitmap and drawn per copy; smaller ones, or any
 * whose bitmap can't be made, are drawn dot by dot each frame.
 */
package com.lms.ledtool.scrollinglight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 点阵可视化View
 */
public class ScrollingLedMatrixView extends View {
    
    private LedPixelMatrix matrix;
    private ValueAnimator animator;
    /**
     * Horizontal scroll offset in pixels; the update listener keeps it below one matrix width
     * (cols * pitch) by wrapping with %.
     */
    private float scrollPx = 0f;
    /**
     * Column spacing in px, left at this default until computePitch runs with a height of 8 or
     * more; rows use height / rows instead, so dots sit about 9% farther apart vertically than
     * horizontally.
     */
    private float pitch = 12f;
    private float dotRadius = 4f;
    private float speedPxPerSecond = 80f;
    /**
     * One unscrolled copy of the whole matrix, built only for large matrices; recycled and nulled
     * whenever the matrix or size changes so the next onDraw rebuilds it.
     */
    private Bitmap cachedMatrixBitmap;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    private final RectF tempRect = new RectF();
    private final Path baseHeartPath = new Path();
    private final Path baseDiamondPath = new Path();

    public ScrollingLedMatrixView(Context context) {
        super(context);
        init();
    }

    public ScrollingLedMatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingLedMatrixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        glowPaint.setStyle(Paint.Style.FILL);
    }

    public void setMatrix(LedPixelMatrix matrix) {
        this.matrix = matrix;
        if (matrix != null) {
            bgPaint.setColor(matrix.getBackgroundColor());
        }
        
        if (cachedMatrixBitmap != null) {
            cachedMatrixBitmap.recycle();
            cachedMatrixBitmap = null;
        }
        
        // Radius and shapes depend on the new row count, so they are recomputed, and scrolling
        // restarts from offset 0.
        computePitch();
        scrollPx = 0f;
        invalidate();
    }

    public void setScrollSpeed(float pxPerSecond) {
        // Clamped to 10..800 px/s; e.g. 5 becomes 10 and 1000 becomes 800.
        this.speedPxPerSecond = Math.max(10f, Math.min(800f, pxPerSecond));
    }

    private void computePitch() {
        if (matrix == null) return;
        int h = getHeight();
        if (h < 8) return;

        int rows = matrix.getRows();
        // Example: height 400 with 16 rows gives 400 / 16 * 0.92 = 23 px pitch.
        pitch = (h / (float) rows) * 0.92f;

        // pixel size: 0 = small, 2 = large, anything else = medium
        int pixelSize = matrix.getPixelSize();
        // With pitch 23 the radius is 6.44 (small), 8.74 (medium) or 11.04 (large).
        if (pixelSize == 0) {
            dotRadius = pitch * 0.28f;
        } else if (pixelSize == 2) {
            dotRadius = pitch * 0.48f;
        } else {
            dotRadius = pitch * 0.38f;
        }
        
        float r = dotRadius;
        // Both shapes are built around the origin so drawLed only has to translate the canvas to
        // each dot centre; they must be rebuilt whenever dotRadius changes.
        baseHeartPath.reset();
        baseHeartPath.moveTo(0, r * 0.8f);
        baseHeartPath.cubicTo(-r * 1.5f, -r * 0.2f, -r * 0.8f, -r * 1.2f, 0, -r * 0.3f);
        baseHeartPath.cubicTo(r * 0.8f, -r * 1.2f, r * 1.5f, -r * 0.2f, 0, r * 0.8f);
        baseHeartPath.close();
        
        baseDiamondPath.reset();
        baseDiamondPath.moveTo(0, -r);
        baseDiamondPath.lineTo(r, 0);
        baseDiamondPath.lineTo(0, r);
        baseDiamondPath.lineTo(-r, 0);
        baseDiamondPath.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cachedMatrixBitmap != null) {
            cachedMatrixBitmap.recycle();
            cachedMatrixBitmap = null;
        }
        // The cache was sized to the old height, so it is dropped before pitch is derived again.
        computePitch();
    }

    public void startScroll() {
        // Cancels any running animator first so repeated calls never leave two listeners advancing
        // scrollPx.
        stopScroll();
        if (matrix == null) return;

        animator = ValueAnimator.ofFloat(0, 1);
        // The 16 ms repeating animation only serves as a frame tick; each update adds a fixed
        // 0.016 s of movement rather than measured time, so 80 px/s adds 1.28 px per update.
        animator.setDuration(16);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float dt = 0.016f;
            scrollPx += speedPxPerSecond * dt;
            float totalWidth = matrix.getCols() * pitch;
            // Example: 40 columns at pitch 23 give 920 px, so 921.28 wraps to 1.28.
            if (totalWidth > 0) scrollPx %= totalWidth;
            invalidate();
        });
        animator.start();
    }

    public void stopScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix == null) return;

        canvas.drawPaint(bgPaint);

        int cols = matrix.getCols();
        int rows = matrix.getRows();
        float h = getHeight();
        float w = getWidth();
        // Rows spread over the full height, while columns use the narrower pitch.
        float pitchY = h / rows;

        float totalWidth = cols * pitch;
        if (totalWidth <= 0) return;

        float offset = scrollPx % totalWidth;
        // Copy indices cover the visible width plus a spare copy on each side; e.g. offset 100,
        // width 1080 and totalWidth 920 give copies -2 through 3.
        int copiesStart = (int) Math.floor(-offset / totalWidth) - 1;
        int copiesEnd = (int) Math.ceil((w - offset) / totalWidth) + 1;

        // Above 3000 cells the matrix is drawn once into a bitmap; if that bitmap can't be built,
        // control falls through to direct drawing below.
        if (cols * rows > 3000) {
            if (cachedMatrixBitmap == null) {
                buildCacheBitmap(cols, rows, totalWidth, h);
            }
            if (cachedMatrixBitmap != null && !cachedMatrixBitmap.isRecycled()) {
                for (int copy = copiesStart; copy <= copiesEnd; copy++) {
                    canvas.drawBitmap(cachedMatrixBitmap, copy * totalWidth - offset, 0f, null);
                }
                return;
            }
        }

        float cx, cy;
        int color;
        for (int copy = copiesStart; copy <= copiesEnd; copy++) {
            float xOff = copy * totalWidth - offset;
            for (int c = 0; c < cols; c++) {
                cx = xOff + c * pitch + pitch * 0.5f;
                // Skips whole columns whose dot centre lies more than two radii outside the view.
                if (cx < -dotRadius * 2 || cx > w + dotRadius * 2) continue;
                for (int r = 0; r < rows; r++) {
                    color = matrix.getPixel(c, r);
                    // A pixel value of 0 means off and is not drawn, leaving the background
                    // showing.
                    if (color == 0) continue;
                    cy = r * pitchY + pitchY * 0.5f;
                    // At a radius of 2.5 px or below a plain square of side 2 × radius replaces
                    // the shaped LED, with no glow.
                    if (dotRadius <= 2.5f) {
                        dotPaint.setColor(color);
                        float s = dotRadius;
                        canvas.drawRect(cx - s, cy - s, cx + s, cy + s, dotPaint);
                    } else {
                        drawLed(canvas, cx, cy, color);
                    }
                }
            }
        }
    }

    private void buildCacheBitmap(int cols, int rows, float totalWidth, float h) {
        try {
            int bw = (int) Math.ceil(totalWidth);
            int bh = (int) Math.ceil(h);
            // Returns with the cache still null when either side is empty or the area exceeds 50
            // million pixels (about 200 MB at 4 bytes per pixel).
            if (bw <= 0 || bh <= 0 || bw * bh > 50_000_000) return;
            cachedMatrixBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas bc = new Canvas(cachedMatrixBitmap);
            // Uses the same row spacing and column centres as onDraw at copy offset 0, so drawing
            // the bitmap at copy * totalWidth - offset lines up with direct drawing.
            float pY = h / rows;
            for (int r = 0; r < rows; r++) {
                float cy = r * pY + pY * 0.5f;
                for (int c = 0; c < cols; c++) {
                    int color = matrix.getPixel(c, r);
                    if (color == 0) continue;
                    float cx = c * pitch + pitch * 0.5f;
                    if (dotRadius <= 2.5f) {
                        dotPaint.setColor(color);
                        float s = dotRadius;
                        bc.drawRect(cx - s, cy - s, cx + s, cy + s, dotPaint);
                    } else {
                        drawLed(bc, cx, cy, color);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // ignore
        }
    }

    private void drawLed(Canvas canvas, float cx, float cy, int color) {
        dotPaint.setColor(color);
        int alpha = Color.alpha(color);
        // Alpha 0 counts as fully opaque only for the glow strength; dotPaint keeps the raw
        // colour.
        if (alpha == 0) alpha = 255;

        boolean glow = matrix.isGlowEnabled();
        // Glow alpha is a third of the dot alpha but at least 30; e.g. 255 gives 85 and 60 gives
        // 30.
        int glowAlpha = Math.max(30, alpha / 3);
        glowPaint.setColor((color & 0x00FFFFFF) | (glowAlpha << 24));

        int shape = matrix.getPixelShape();
        // Shape 0 is a circle, 1 a rounded square, 2 a heart and 3 a diamond; any other value
        // draws nothing. Circle and square glows are 1.15 times the radius, while heart and
        // diamond glows reuse the same path.
        if (shape == 0) {
            if (glow) canvas.drawCircle(cx, cy, dotRadius * 1.15f, glowPaint);
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        } else if (shape == 1) {
            float r = dotRadius;
            tempRect.set(cx - r, cy - r, cx + r, cy + r);
            if (glow) {
                float gr = r * 1.15f;
                canvas.drawRoundRect(cx - gr, cy - gr, cx + gr, cy + gr, gr * 0.2f, gr * 0.2f, glowPaint);
            }
            canvas.drawRoundRect(tempRect, r * 0.2f, r * 0.2f, dotPaint);
        } else if (shape == 2) {
            // save and restore keep the translation from shifting later dots.
            canvas.save();
            canvas.translate(cx, cy);
            if (glow) canvas.drawPath(baseHeartPath, glowPaint);
            canvas.drawPath(baseHeartPath, dotPaint);
            canvas.restore();
        } else if (shape == 3) {
            canvas.save();
            canvas.translate(cx, cy);
            if (glow) canvas.drawPath(baseDiamondPath, glowPaint);
            canvas.drawPath(baseDiamondPath, dotPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer invalidates a detached view.
        stopScroll();
    }
}
