/*
 * Animates a field of 40 faint, slowly drifting circles tinted with one base color. A
 * ValueAnimator serves only as a per-frame clock. On each update it measures the real time
 * elapsed, moves every particle by velocity times that time, wraps any particle that leaves an
 * edge to the opposite edge, and invalidates. Particles are created and placed at random in onDraw
 * once the view has a size, and a size change marks them to be placed again on the next draw.
 * Start, pause, resume and stop reset the stored tick time, so time spent not ticking is never
 * applied as movement.
 */
package com.lms.ledtool.lab.time.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class ParticleView extends View {

    private static final int COUNT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Particle[] particles = new Particle[COUNT];
    private final Random random = new Random();

    private ValueAnimator tickAnimator;
    private long lastTickMs;
    private boolean started;

    private int baseRgb = 0xE07A5F;

    public ParticleView(Context context) {
        super(context);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaseColor(int rgb) {
        // Only the low 24 bits are kept. Each particle supplies its own alpha at draw time, so any
        // alpha passed in here is dropped.
        this.baseRgb = rgb & 0xFFFFFF;
        invalidate();
    }

    /**
     * This runs from onDraw because width and height are zero before layout; it creates nothing
     * until both are positive.
     */
    private void layoutParticlesIfNeeded() {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }

        float dp = getResources().getDisplayMetrics().density;

        for (int i = 0; i < COUNT; i++) {
            Particle p = particles[i];
            if (p == null) {
                p = new Particle();
                particles[i] = p;
            }
            // A radius of zero marks a particle as new or reset by onSizeChanged. Only those
            // particles get fresh random values, so the others keep drifting across redraws.
            if (p.radiusPx <= 0f) {
                p.x = random.nextFloat() * w;
                p.y = random.nextFloat() * h;
                // Speed is 0.2 to 0.6 dp per second, in a random direction on each axis, because
                // stepParticles multiplies by elapsed seconds.
                p.vx = (0.2f + random.nextFloat() * 0.4f) * dp * (random.nextBoolean() ? 1f : -1f);
                p.vy = (0.2f + random.nextFloat() * 0.4f) * dp * (random.nextBoolean() ? 1f : -1f);
                p.radiusPx = (2f + random.nextFloat() * 2f) * dp;
                // Opacity is 3% to 8%, which rounds to an alpha of 8 to 20 out of 255.
                p.alpha = Math.round((0.03f + random.nextFloat() * 0.05f) * 255f);
            }
        }
    }

    public void startAnimating() {
        if (tickAnimator == null) {
            // The animated value is never read. The long duration with infinite repeat only keeps
            // update callbacks arriving every frame.
            tickAnimator = ValueAnimator.ofFloat(
                    0f,
                    1f
            );
            tickAnimator.setDuration(1_000_000L);
            tickAnimator.setRepeatCount(ValueAnimator.INFINITE);
            tickAnimator.setInterpolator(new LinearInterpolator());
            tickAnimator.addUpdateListener(anim -> {
                long now = SystemClock.uptimeMillis();
                // The first tick after a reset yields dt = 0, rather than the whole time since the
                // clock began.
                if (lastTickMs == 0L) {
                    lastTickMs = now;
                }
                float dt = (now - lastTickMs) / 1000f;
                lastTickMs = now;
                // A gap over 50 ms is treated as one 16 ms frame, so a stalled frame does not make
                // particles jump. A 33 ms gap is used as is, while a 200 ms gap becomes 0.016 s.
                if (dt > 0.05f) {
                    dt = 0.016f;
                }
                stepParticles(dt);
                invalidate();
            });
        }
        // Three cases: a paused animator is resumed, one that was never started or was cancelled
        // is started, and a running one is left alone.
        if (tickAnimator.isPaused()) {
            lastTickMs = 0L;
            tickAnimator.resume();
            started = true;
        } else if (!tickAnimator.isRunning()) {
            lastTickMs = 0L;
            tickAnimator.start();
            started = true;
        } else {
            started = true;
        }
    }

    public void pauseAnimating() {
        if (tickAnimator != null && tickAnimator.isRunning()) {
            tickAnimator.pause();
        }
        // The tick time is cleared even when nothing was running, so the next tick starts from
        // zero elapsed time.
        lastTickMs = 0L;
    }

    public void resumeAnimating() {
        if (tickAnimator != null && tickAnimator.isPaused()) {
            lastTickMs = 0L;
            tickAnimator.resume();
        }
    }

    public void stopAnimating() {
        if (tickAnimator != null) {
            // Cancelling instead of pausing means a later startAnimating goes through start()
            // again.
            tickAnimator.cancel();
        }
        started = false;
        lastTickMs = 0L;
    }

    private void stepParticles(float dt) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }

        // Particles stay null until the first draw, so ticks before then move nothing.
        for (Particle p : particles) {
            if (p == null) {
                continue;
            }
            p.x += p.vx * dt;
            p.y += p.vy * dt;

            // Wrap-around: a particle at x = −0.5 reappears at x = w, and one past w reappears at
            // 0. The y axis is handled the same way.
            if (p.x < 0f) {
                p.x = w;
            } else if (p.x > w) {
                p.x = 0f;
            }
            if (p.y < 0f) {
                p.y = h;
            } else if (p.y > h) {
                p.y = 0f;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zeroing the radius keeps the existing objects but makes layoutParticlesIfNeeded scatter
        // them over the new size on the next draw.
        for (int i = 0; i < COUNT; i++) {
            Particle p = particles[i];
            if (p != null) {
                p.radiusPx = 0f;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        layoutParticlesIfNeeded();

        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }

        int r = (baseRgb >> 16) & 0xFF;
        int g = (baseRgb >> 8) & 0xFF;
        int b = baseRgb & 0xFF;

        for (Particle p : particles) {
            if (p == null) {
                continue;
            }
            // The shared paint's color is set again for each particle, combining that particle's
            // alpha with the base color's channels.
            paint.setColor(Color.argb(p.alpha, r, g, b));
            canvas.drawCircle(p.x, p.y, p.radiusPx, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the ticking animator before detaching, so it no longer drives updates for this
        // view.
        stopAnimating();
        super.onDetachedFromWindow();
    }

    private static final class Particle {
        float x, y;
        float vx, vy;
        float radiusPx;
        int alpha;
    }
}
