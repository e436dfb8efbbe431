/*
 * Builds a neon look from a wide, blurred, round-capped glow in the passed color with a 5 px white
 * core on top. When baseAlpha is 0 with a nonzero pos x, it adds a glowing dot and a white center
 * at pos. The tip paints are copies of the two stroke paints, so they inherit blur and caps
 * without changing the shared paints.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class NeonLightRenderer implements EffectRenderer {
    private Paint mGlowPaint, mCorePaint;

    public NeonLightRenderer() {
        mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCorePaint.setStyle(Paint.Style.STROKE);
        mCorePaint.setStrokeWidth(5f);
        mCorePaint.setColor(Color.WHITE);
        mCorePaint.setStrokeCap(Paint.Cap.ROUND);

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(25f);
        mGlowPaint.setColor(Color.parseColor("#FF00FF")); // Magenta Glow default
        mGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        mGlowPaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Any baseAlpha but 2 forces full opacity.
        if (baseAlpha != 2) currentAlpha = 255;

        // Broad glow matching beat color
        mGlowPaint.setColor(color);
        mGlowPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mGlowPaint);

        // Bright core (White)
        mCorePaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mCorePaint);

        if (baseAlpha == 0 && pos[0] != 0) {
             // drawPoint with a round cap paints a disc whose diameter is the stroke width, so
             // this copy gives a blurred 40 px dot and the next a 12 px white one.
             Paint coreDot = new Paint(mGlowPaint);
             coreDot.setStrokeWidth(40f);
             coreDot.setAlpha(currentAlpha);
             coreDot.setColor(color);
             canvas.drawPoint(pos[0], pos[1], coreDot); // Draw dot as huge point

             Paint coreTip = new Paint(mCorePaint);
             coreTip.setStrokeWidth(12f);
             coreTip.setAlpha(currentAlpha);
             canvas.drawPoint(pos[0], pos[1], coreTip);
        }
    }
}
