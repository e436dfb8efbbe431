/*
 * Draws a plain 6 px stroke plus a particle trail that lasts across calls. While drawing, and
 * before progress reaches 1, each call spawns three particles at the tip. Every call then moves,
 * fades and paints all live particles. Particles are kept on the instance, so the trail animates
 * only when the same renderer is reused frame to frame. They keep drifting after drawing stops
 * until they fade out.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleTrailRenderer implements EffectRenderer {
    /**
     * Holds the live particles; they are added at the tip and removed once their alpha reaches
     * zero.
     */
    private List<Particle> mParticles = new ArrayList<>();
    private Random mRandom = new Random();
    private Paint mPaint;

    /**
     * Per-particle state: position, velocity per call, alpha, color and radius.
     */
    private static class Particle {
        float x, y;
        float vx, vy;
        int alpha;
        int color;
        float size;
    }

    public ParticleTrailRenderer() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Draw the main line
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setColor(color);
        if (baseAlpha == 2) mPaint.setAlpha(currentAlpha);
        else mPaint.setAlpha(255);

        canvas.drawPath(path, mPaint);

        // Spawn particles at tip
        if (baseAlpha == 0 && progress < 1.0f) {
            // Three particles spawn per call, each velocity component in [-5, 5) px per call.
            for (int i = 0; i < 3; i++) {
                Particle p = new Particle();
                p.x = pos[0];
                p.y = pos[1];
                p.vx = (mRandom.nextFloat() - 0.5f) * 10f;
                p.vy = (mRandom.nextFloat() - 0.5f) * 10f;
                p.alpha = 255;
                p.color = color;
                // The radius runs from 2 up to just under 8 px.
                p.size = 2f + mRandom.nextFloat() * 6f;
                mParticles.add(p);
            }
        }

        // Update and Draw Particles
        mPaint.setStyle(Paint.Style.FILL);
        // Iterating backward lets remove(i) run without skipping the next element.
        for (int i = mParticles.size() - 1; i >= 0; i--) {
            Particle p = mParticles.get(i);
            p.x += p.vx;
            p.y += p.vy;
            // Starting at 255 and losing 8 per call, a particle is drawn 31 times (last at alpha
            // 7) and removed on the 32nd call.
            p.alpha -= 8; // Fade out speed

            if (p.alpha <= 0) {
                mParticles.remove(i);
            } else {
                mPaint.setColor(p.color);
                // Particle alpha ignores currentAlpha, so particles fade on their own schedule.
                mPaint.setAlpha(p.alpha);
                canvas.drawCircle(p.x, p.y, p.size, mPaint);
            }
        }
    }
}
