/*
 * Draws the traced outline with a moving rainbow gradient, a wide blurred glow under a thin
 * stroke, and a glowing tip while tracing. The gradient is rebuilt on every draw from mPhase,
 * which each call advances, so the animation speed follows how often the view redraws.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public class RainbowWaveRenderer implements EffectRenderer {
    private static final int[] RAINBOW = {
            Color.RED, Color.parseColor("#FF7F00"), Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.parseColor("#8B00FF"), Color.RED
    };

    private Paint mPathPaint, mGlowPaint, mHeadPaint;
    private float mPhase; // 彩虹流动的相位 0..1

    public RainbowWaveRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(6f);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(16f);
        mGlowPaint.setMaskFilter(new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL));

        mHeadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeadPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // The alpha passed in is used only while fading (baseAlpha 2); tracing and holding draw
        // fully opaque.
        if (baseAlpha != 2) currentAlpha = 255;

        // The rainbow flows sideways and its slant swings like a wave
        mPhase = (mPhase + 0.015f) % 1f;
        float w = Math.max(1f, bounds.width());
        float shift = mPhase * w;
        // At phase 0.25 on a 400×100 box, the gradient starts 100 px to the right and its end
        // drops a full box height, tilting it; at phase 0.75 it tilts the other way.
        float swing = (float) Math.sin(mPhase * 2 * Math.PI) * bounds.height();
        Shader shader = new LinearGradient(bounds.left + shift, bounds.top,
                bounds.left + shift + w, bounds.top + swing, RAINBOW, null, Shader.TileMode.MIRROR);

        mGlowPaint.setShader(shader);
        // The glow is drawn first, at half the stroke's alpha, underneath the sharp line.
        mGlowPaint.setAlpha(currentAlpha / 2);
        canvas.drawPath(path, mGlowPaint);

        mPathPaint.setShader(shader);
        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        // The tip is drawn only while tracing, and only when the view supplied a position.
        if (baseAlpha == 0 && pos[0] != 0) {
            // Glowing tip in the chosen colour with a white core
            mHeadPaint.setColor(color);
            mHeadPaint.setAlpha(currentAlpha);
            canvas.drawCircle(pos[0], pos[1], 12f, mHeadPaint);
            mHeadPaint.setColor(Color.WHITE);
            mHeadPaint.setAlpha(currentAlpha);
            canvas.drawCircle(pos[0], pos[1], 5f, mHeadPaint);
        }
    }
}
