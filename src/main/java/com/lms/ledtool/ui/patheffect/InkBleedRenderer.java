/*
 * Draws ink that bleeds. A wide, blurred, half-strength stroke in the beat color goes underneath,
 * with a crisp 8 px stroke on top. While drawing, a filled drop sits at the tip. When fading
 * (baseAlpha 2), both layers follow currentAlpha, and the bleed uses half of it.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class InkBleedRenderer implements EffectRenderer {
    private Paint mPaint, mBleedPaint;

    public InkBleedRenderer() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8f);

        mBleedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBleedPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        mPaint.setColor(color);
        mBleedPaint.setColor(color);

        if (baseAlpha == 2) {
            mPaint.setAlpha(currentAlpha);
            // The bleed gets half the main alpha, e.g. 180 gives 90. While drawing it stays fixed
            // at 128.
            mBleedPaint.setAlpha(currentAlpha/2);
        } else {
            mPaint.setAlpha(255);
            mBleedPaint.setAlpha(128);
        }

        // Bleed effect
        mBleedPaint.setStrokeWidth(20f);
        // A new blur filter is attached on every call.
        mBleedPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(path, mBleedPaint);

        // Main ink
        mPaint.setStrokeWidth(8f);
        // The main ink clears the mask filter so it stays sharp.
        mPaint.setMaskFilter(null);
        canvas.drawPath(path, mPaint);

        if (baseAlpha == 0) {
            // Dripping tip
             mPaint.setStyle(Paint.Style.FILL);
             // This tip has no nonzero-x check: a 10 px filled drop is drawn at pos whenever
             // baseAlpha is 0.
             canvas.drawCircle(pos[0], pos[1], 10, mPaint);
             // Switching back to stroke keeps the next call's main ink outlined.
             mPaint.setStyle(Paint.Style.STROKE);
        }
    }
}
