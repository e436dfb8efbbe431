/*
 * Lays a thick round-capped stroke in the passed color over a blurred black shadow offset by 8 px.
 * When baseAlpha is 0 with a nonzero pos x, it caps pos with a 15 px disc and a 6 px white center.
 * The constructor builds the three paints once, and draw sets their alpha and color on each call.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class MoltenMetalRenderer implements EffectRenderer {
    private Paint mPathPaint, mHeadPaint, mShadowPaint;

    public MoltenMetalRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(12f);
        mPathPaint.setColor(Color.parseColor("#FF9800")); // Orange
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);

        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.STROKE);
        mShadowPaint.setStrokeWidth(16f); // Border
        mShadowPaint.setColor(Color.BLACK);
        mShadowPaint.setAlpha(120); // Translucent
        mShadowPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));

        mHeadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeadPaint.setStyle(Paint.Style.FILL);
        mHeadPaint.setColor(Color.parseColor("#FF5722")); // Red Orange
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Alpha stays as given only when baseAlpha is 2; otherwise it is 255.
        if (baseAlpha != 2) currentAlpha = 255;

        // Shadow under metal
        canvas.save();
        // save and restore bracket the 8 px translate so that only the shadow shifts down and
        // right; without restore, the body and tip would be offset too.
        canvas.translate(8, 8);
        // The shadow takes half the stroke alpha, 127 at full opacity, since integer division
        // drops the remainder.
        mShadowPaint.setAlpha(currentAlpha / 2);
        canvas.drawPath(path, mShadowPaint);
        canvas.restore();

        // Metal body
        mPathPaint.setColor(color); // Molten Color
        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        if (baseAlpha == 0 && pos[0] != 0) {
            // Blob tip
            mHeadPaint.setAlpha(currentAlpha);
            mHeadPaint.setColor(color); // Use active color
            canvas.drawCircle(pos[0], pos[1], 15f, mHeadPaint);
            // White hot center
            Paint white = new Paint();
            // The center paint is new on each call, and drawn after the 15 px disc it leaves a 9
            // px colored ring around it.
            white.setColor(Color.WHITE);
            white.setAlpha(currentAlpha);
            canvas.drawCircle(pos[0], pos[1], 6f, white);
        }
    }
}
