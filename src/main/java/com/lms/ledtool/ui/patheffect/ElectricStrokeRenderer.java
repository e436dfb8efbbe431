/*
 * Strokes a path twice, first as a wide blurred glow in the passed color and then as a thin white
 * line on top. When baseAlpha is 0 with a nonzero pos x, it may add three jagged light-blue sparks
 * from pos. Paints are configured once in the constructor, and draw only changes their color and
 * alpha. A shared Random picks the sparks anew on each call.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Random;

public class ElectricStrokeRenderer implements EffectRenderer {
    private Paint mPathPaint;
    private Paint mGlowPaint;
    private Paint mBoltPaint;
    private Random mRandom = new Random();

    public ElectricStrokeRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(4f);
        mPathPaint.setColor(Color.WHITE);

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(10f);
        mGlowPaint.setColor(Color.parseColor("#00E5FF")); // Cyan Electric
        // Soft blur
        mGlowPaint.setMaskFilter(new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL));

        mBoltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBoltPaint.setStyle(Paint.Style.STROKE);
        mBoltPaint.setStrokeWidth(2f);
        mBoltPaint.setColor(Color.parseColor("#B3E5FC")); // Light Blue
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Any baseAlpha other than 2 overrides currentAlpha with full opacity.
        if (baseAlpha != 2) currentAlpha = 255;

        // Draw base path
        mGlowPaint.setColor(color); // Use beat color for glow
        mGlowPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mGlowPaint);

        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        // If drawing, add random spark at tip
        if (baseAlpha == 0 && pos[0] != 0 && mRandom.nextFloat() > 0.4f) {
            // Sparks appear on roughly 60% of qualifying calls, because nextFloat() exceeds 0.4
            // with that probability, so they flicker between frames.
            float x = pos[0];
            float y = pos[1];

            // Draw 3 bolts
            mBoltPaint.setAlpha(currentAlpha);

            // Each bolt is a two-segment line from pos: the bend lies within ±30 px of pos on each
            // axis (60 * [-0.5, 0.5)), and the end lies within a further ±15 px of the bend.
            for(int i=0; i<3; i++) {
                float len = 60f;

                // Random sparks scattering
                float x1 = x + (mRandom.nextFloat()-0.5f)*len;
                float y1 = y + (mRandom.nextFloat()-0.5f)*len;

                float x2 = x1 + (mRandom.nextFloat()-0.5f)*30;
                float y2 = y1 + (mRandom.nextFloat()-0.5f)*30;

                // Poly line sparks
                Path sparkPath = new Path();
                sparkPath.moveTo(x, y);
                sparkPath.lineTo(x1, y1);
                sparkPath.lineTo(x2, y2);

                canvas.drawPath(sparkPath, mBoltPaint);
            }
        }
    }
}
