/*
 * Fakes a digital glitch using one reusable paint. Each call draws, in order: a faint thin copy of
 * the full shape (subPath); on some frames, cyan and magenta copies of the partial path shifted
 * sideways; the main stroke in the beat color; and now and then a 4 px filled bar across the
 * bounds. Random draws pick each frame's artifacts, so frames differ even with identical input.
 * Because one paint serves every layer, its color, alpha, width and style are set before each
 * layer.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Random;

public class GlitchRenderer implements EffectRenderer {
    private Paint mPaint;
    private Random mRandom = new Random();

    public GlitchRenderer() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
         if (baseAlpha == 2) mPaint.setAlpha(currentAlpha);
         else mPaint.setAlpha(255);

         // 1. Draw Ghost (faint full shape)
         mPaint.setColor(color); // Use beat color as base
         // The ghost's alpha is a tenth of currentAlpha while fading (200 gives 20) and a fixed 25
         // otherwise.
         mPaint.setAlpha(baseAlpha == 2 ? currentAlpha/10 : 25);
         mPaint.setStrokeWidth(2f);
         // subPath is the full shape, so the outline shows ahead of the growing stroke.
         canvas.drawPath(subPath, mPaint);

         // 2. Draw RGB Split (Chroma shift)
         if (mRandom.nextFloat() > 0.7f) {
            // Cyan shift
            canvas.save();
            // The split happens on about 30% of frames. Each copy shifts up to ±10 px, and
            // save/restore keeps the shift confined to that copy.
            canvas.translate((mRandom.nextFloat()-0.5f)*20, 0);
            mPaint.setColor(Color.CYAN);
            mPaint.setAlpha(100);
            canvas.drawPath(path, mPaint);
            canvas.restore();

            // Magenta shift
            canvas.save();
            // Magenta uses the negated random offset, so it tends to sit opposite the cyan copy.
            canvas.translate(-((mRandom.nextFloat()-0.5f)*20), 0);
            mPaint.setColor(Color.MAGENTA);
            mPaint.setAlpha(100);
            canvas.drawPath(path, mPaint);
            canvas.restore();
         }

         // 3. Main
         mPaint.setColor(color);
         mPaint.setAlpha(baseAlpha == 2 ? currentAlpha : 255);
         // The width goes back to 6 because the ghost layer left it at 2.
         mPaint.setStrokeWidth(6f);
         canvas.drawPath(path, mPaint);

         // 4. Draw Scanline/Block
         if (mRandom.nextFloat() > 0.9f) {
            // The bar shows on about 10% of frames at a random y within the bounds. It uses the
            // main stroke's color and alpha.
            mPaint.setStyle(Paint.Style.FILL);
            float y = bounds.top + mRandom.nextFloat()*bounds.height();
            canvas.drawRect(bounds.left, y, bounds.right, y+4, mPaint);
            // The style returns to stroke so the next call's layers draw as outlines.
            mPaint.setStyle(Paint.Style.STROKE);
         }
    }
}
