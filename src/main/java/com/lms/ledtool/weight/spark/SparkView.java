/*
 * Fireworks-style animation driven by a repeating ValueAnimator that serves only as a frame clock.
 * On each frame the elapsed time is measured, step advances the physics and spawns bursts on a
 * timer, and onDraw paints every live spark as a fading line. The sparks list is shared by step
 * and onDraw. The ticker exists only while the view is attached.
 */
package com.lms.ledtool.weight.spark;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 火花动画：黑色背景上不停地炸开一团团火花，火花带着拖尾受重力下坠、慢慢熄灭。
 */
public class SparkView extends View {

    private static final int[] COLORS = {
            0xFFFFD54F, 0xFFFF7043, 0xFFFF4081, 0xFF69F0AE, 0xFF40C4FF, 0xFFE040FB, 0xFFFFFFFF
    };
    private static final int SPARKS_PER_BURST = 60;

    private final List<Spark> sparks = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; gravity, burst speed and stroke width are all scaled by it so motion looks
     * the same on every screen density.
     */
    private final float density;

    private ValueAnimator ticker;
    private long lastTickMs;
    /**
     * Counts down to the next burst; because it starts at 0, the first laid-out frame bursts
     * immediately.
     */
    private long untilNextBurstMs;

    public SparkView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f * density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animated value is ignored; the endless one-second linear loop just produces an
        // update callback on every frame.
        ticker = ValueAnimator.ofFloat(0f, 1f);
        ticker.setDuration(1000L);
        ticker.setRepeatCount(ValueAnimator.INFINITE);
        ticker.setInterpolator(new LinearInterpolator());
        ticker.addUpdateListener(a -> {
            long now = SystemClock.uptimeMillis();
            // The first frame after attach assumes 16 ms because lastTickMs is reset to 0 below.
            // Later gaps are capped at 50 ms so a stall does not make the sparks jump.
            long dt = lastTickMs == 0L ? 16L : Math.min(50L, now - lastTickMs);
            lastTickMs = now;
            step(dt);
            invalidate();
        });
        lastTickMs = 0L;
        ticker.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ticker != null) ticker.cancel();
        super.onDetachedFromWindow();
    }

    private void step(long dtMs) {
        // Nothing moves or bursts until the view has a size, because burst positions are fractions
        // of the width and height.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        untilNextBurstMs -= dtMs;
        if (untilNextBurstMs <= 0) {
            burst();
            // The next burst comes in 500-999 ms.
            untilNextBurstMs = 500 + random.nextInt(500);
        }
        float dt = dtMs / 1000f;
        float gravity = 260f * density;
        // Frame-rate-independent damping: speed keeps 35% per second, so a 16 ms frame multiplies
        // it by about 0.983.
        float drag = (float) Math.pow(0.35, dt);
        Iterator<Spark> it = sparks.iterator();
        while (it.hasNext()) {
            Spark s = it.next();
            s.age += dt;
            // Expired sparks are removed through the iterator before any update, so onDraw never
            // sees age >= life and fade stays above 0.
            if (s.age >= s.life) {
                it.remove();
                continue;
            }
            s.vx *= drag;
            s.vy = s.vy * drag + gravity * dt;
            s.x += s.vx * dt;
            s.y += s.vy * dt;
        }
    }

    /** 在上半屏随机一处炸开一团同色火花。 */
    private void burst() {
        // The centre lies in the middle 60% of the width and between 20% and 55% of the height.
        float cx = getWidth() * (0.2f + 0.6f * random.nextFloat());
        float cy = getHeight() * (0.2f + 0.35f * random.nextFloat());
        int color = COLORS[random.nextInt(COLORS.length)];
        for (int i = 0; i < SPARKS_PER_BURST; i++) {
            Spark s = new Spark();
            double angle = random.nextDouble() * Math.PI * 2;
            // Speed is 120-450 dp per second in a random direction, and life is 1.2-2.0 s.
            float speed = (120f + 330f * random.nextFloat()) * density;
            s.x = cx;
            s.y = cy;
            s.vx = (float) Math.cos(angle) * speed;
            s.vy = (float) Math.sin(angle) * speed;
            s.life = 1.2f + 0.8f * random.nextFloat();
            s.color = color;
            sparks.add(s);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        // Each trail spans the distance covered in 40 ms at the current velocity, so fast sparks
        // draw longer streaks.
        for (Spark s : sparks) {
            // Alpha falls linearly with age; at age 0.6 s of a 1.2 s life it is 127.
            float fade = 1f - s.age / s.life;
            paint.setColor(s.color);
            paint.setAlpha((int) (255 * fade));
            // 拖尾：沿速度反方向一小段
            canvas.drawLine(s.x - s.vx * 0.04f, s.y - s.vy * 0.04f, s.x, s.y, paint);
        }
    }

    private static final class Spark {
        float x, y, vx, vy, age, life;
        int color;
    }
}
