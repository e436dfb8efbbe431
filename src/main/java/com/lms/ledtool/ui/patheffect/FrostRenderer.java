/*
 * Paints a blurred glow in the passed color under a roughened ice-blue stroke. When baseAlpha is 0
 * with a nonzero pos x, it marks pos with an 8 px white dot. Both stroke paints are set up once,
 * and draw only updates their color and alpha.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class FrostRenderer implements EffectRenderer {
    private Paint mPathPaint, mGlowPaint;

    public FrostRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(5f);
        mPathPaint.setColor(Color.parseColor("#E1F5FE")); // Ice Blue
        // DiscretePathEffect cuts the stroke into 5 px segments, each shifted by up to 5 px, so
        // the outline jitters.
        mPathPaint.setPathEffect(new DiscretePathEffect(5f, 5f)); // Rough edge

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(15f); // Thicker glow/blur
        mGlowPaint.setColor(Color.parseColor("#B3E5FC"));
        mGlowPaint.setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // With baseAlpha other than 2, currentAlpha is replaced by 255.
        if (baseAlpha != 2) currentAlpha = 255;

        mGlowPaint.setColor(color); // Use beat color for glow
        mGlowPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mGlowPaint);

        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        if (baseAlpha == 0 && pos[0] != 0) {
             // Snowflake tip
             Paint tip = new Paint();
             // The tip paint is made fresh on each call without the anti-alias flag, so it carries
             // none of the stroke settings.
             tip.setColor(Color.WHITE);
             tip.setAlpha(currentAlpha);
             canvas.drawCircle(pos[0], pos[1], 8f, tip);
        }
    }
}
