/*
 * Draws one message at a time as a text outline that is revealed along its length like a burning
 * fuse, then fades it out. A glowing head and sparks mark the burn front. Timing belongs to a
 * BurningDanmakuController built with this view as its Drive. The view hands it durations and
 * start, pause, resume and cancel calls, and implements the Drive callbacks that store progress
 * and fade, advance through the message list, and schedule redraws. BurningPathCache turns the
 * current text into a path whenever the message, view size or text size changes, and onDraw reads
 * that path and its length every frame. A separate endlessly repeating animator varies a flicker
 * factor and forces redraws only while a burn is in progress.
 */
package com.lms.ledtool.widget.burningdanmaku;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class BurningTextDanmakuView extends View implements BurningDanmakuController.Drive {

    // ---------------------------
    // Paints and caches
    // ---------------------------
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Holds the outline path and total length of the current message; it is fed the text, the
     * paint and the view's width and height.
     */
    private final BurningPathCache pathCache = new BurningPathCache();
    /**
     * Reused every frame as the output of getSegment for the already burned prefix, so drawing
     * allocates no new Path.
     */
    private final Path segmentPath = new Path();

    // Controller
    private final BurningDanmakuController controller = new BurningDanmakuController(this);

    // State
    private final List<String> messages = new ArrayList<>();
    /**
     * Reset to 0 by setText, setMessages and start; getCurrentText clamps it into range before
     * use.
     */
    private int messageIndex = 0;

    /**
     * Fraction of the path length already revealed; the head, sparks and flicker redraws appear
     * only when it is strictly between 0 and 1.
     */
    private float burnProgress = 0f;
    /**
     * Multiplied into every drawn alpha; at 0 onDraw returns before drawing anything.
     */
    private float fadeAlpha = 1f;

    private float textSizePx;

    // Look
    private int textColor = 0xFFFFFFFF;
    private int glowColor = 0xFFFFA726;     // reveal glow
    private int burnHeadColor = 0xFFFFEE58; // head highlight

    // Control
    private boolean loop = true;
    private boolean autoplay = false;
    /**
     * Kept in 0..1 by its setter and multiplied by a further 0.08 in onDraw, so at full fade alpha
     * the default gives int(255 * 0.08 * 0.08) = 1.
     */
    private float ghostAlphaFactor = 0.08f;

    /**
     * Stored here as well as in the controller because start pushes all three durations again
     * before every run.
     */
    private long burnDurationMs = 1800;
    private long holdDurationMs = 700;
    private long fadeDurationMs = 400;

    // Cached styles
    private final Paint emberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint revealFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint revealGlowOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint revealGlowMid = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint revealCore = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint headOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headCore = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint sparkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Two-float buffer reused for the x and y that getPosTan writes at the burn front.
     */
    private final float[] pos = new float[2];

    // Flicker animator
    private ValueAnimator flickerAnimator;
    /**
     * Ranges from 0.82 to 1.0 and scales the glow stroke widths and the head radius.
     */
    private float flicker01 = 1f;

    public BurningTextDanmakuView(Context context) {
        super(context);
        init(context);
    }

    public BurningTextDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BurningTextDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                28f,
                context.getResources().getDisplayMetrics()
        );

        setLayerType(LAYER_TYPE_HARDWARE, null);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(textColor);

        emberPaint.setStyle(Paint.Style.FILL);
        emberPaint.setColor(textColor);

        revealFillPaint.setStyle(Paint.Style.FILL);
        revealFillPaint.setColor(textColor);

        revealGlowOuter.setStyle(Paint.Style.STROKE);
        revealGlowOuter.setStrokeCap(Paint.Cap.ROUND);
        revealGlowOuter.setStrokeJoin(Paint.Join.ROUND);

        revealGlowMid.setStyle(Paint.Style.STROKE);
        revealGlowMid.setStrokeCap(Paint.Cap.ROUND);
        revealGlowMid.setStrokeJoin(Paint.Join.ROUND);

        revealCore.setStyle(Paint.Style.STROKE);
        revealCore.setStrokeCap(Paint.Cap.ROUND);
        revealCore.setStrokeJoin(Paint.Join.ROUND);

        headOuter.setStyle(Paint.Style.FILL);
        headCore.setStyle(Paint.Style.FILL);
        sparkPaint.setStyle(Paint.Style.FILL);

        // Runs before the view is attached; onAttachedToWindow restarts the animator if
        // onDetachedFromWindow cancelled it.
        startFlicker();
    }

    private void startFlicker() {
        if (flickerAnimator != null) flickerAnimator.cancel();

        flickerAnimator = ValueAnimator.ofFloat(0f, 1f);
        flickerAnimator.setDuration(160);
        flickerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flickerAnimator.setInterpolator(new LinearInterpolator());
        flickerAnimator.addUpdateListener(a -> {
            // keep flicker subtle and stable
            flicker01 = 0.82f + 0.18f * (float) a.getAnimatedValue();
            // Idle or fully revealed text is not redrawn at animator rate; only a burn in progress
            // is.
            if (burnProgress > 0f && burnProgress < 1f) {
                invalidate();
            }
        });
        flickerAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flickerAnimator != null && !flickerAnimator.isStarted()) {
            flickerAnimator.start();
        }
        // Autoplay needs the view attached, so a request made earlier takes effect here.
        tryAutoplay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A sequence cancelled on detach starts again on reattach only through tryAutoplay, which
        // requires autoplay to be on.
        controller.cancel();
        if (flickerAnimator != null) {
            flickerAnimator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline depends on width and height, so a size change rebuilds it.
        rebuildPathForCurrentMessage();
    }

    // ---------------------------
    // Drive implementation
    // ---------------------------
    private void rebuildPathForCurrentMessage() {
        pathCache.rebuildIfNeeded(getCurrentText(), textPaint, getWidth(), getHeight());
    }

    private String getCurrentText() {
        if (messages.isEmpty()) return "";
        int idx = Math.max(0, Math.min(messageIndex, messages.size() - 1));
        return messages.get(idx);
    }

    @Override
    public void setBurnProgress(float progress01) {
        // Only stores the value; redraws come from invalidateView or from the flicker animator.
        this.burnProgress = progress01;
    }

    @Override
    public void setFadeAlpha(float alpha01) {
        this.fadeAlpha = alpha01;
    }

    @Override
    public boolean prepareNextMessageAfterFade() {
        if (messages.isEmpty()) return false;

        // With a single message the index stays put, the path is rebuilt against the current size,
        // and loop alone decides whether another cycle follows.
        if (messages.size() == 1) {
            rebuildPathForCurrentMessage();
            return loop;
        }

        // With three messages and index 2, next is 3, which wraps to 0 when looping; without
        // looping it returns false and the index stays at 2.
        int next = messageIndex + 1;
        if (next >= messages.size()) {
            if (!loop) return false;
            next = 0;
        }
        messageIndex = next;
        rebuildPathForCurrentMessage();
        return true;
    }

    @Override
    public void invalidateView() {
        // Schedules the redraw for the next animation frame and may be called off the UI thread.
        postInvalidateOnAnimation();
    }

    // ---------------------------
    // Public API
    // ---------------------------
    public void setText(String text) {
        messages.clear();
        // Null or empty text leaves the list empty, so start returns at once and autoplay does not
        // fire.
        if (text != null && !text.isEmpty()) {
            messages.add(text);
        }
        messageIndex = 0;
        rebuildPathForCurrentMessage();
        invalidate();
        // A sequence that is already running is not restarted; it continues with the new list from
        // index 0.
        tryAutoplay();
    }

    public void setMessages(List<String> newMessages) {
        messages.clear();
        if (newMessages != null) {
            for (String s : newMessages) {
                if (s != null && !s.isEmpty()) {
                    messages.add(s);
                }
            }
        }
        messageIndex = 0;
        rebuildPathForCurrentMessage();
        invalidate();
        tryAutoplay();
    }

    public void setTextSizePx(float px) {
        // Sizes under 8 px are raised to 8 px.
        textSizePx = Math.max(8f, px);
        textPaint.setTextSize(textSizePx);
        rebuildPathForCurrentMessage();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
        // revealFillPaint's colour is overwritten again in every onDraw, but its RGB is still
        // taken from textColor.
        emberPaint.setColor(textColor);
        revealFillPaint.setColor(textColor);
        invalidate();
    }

    /**
     * Glow and head colours are read only at draw time, so storing them and redrawing is enough.
     */
    public void setGlowColor(int color) {
        glowColor = color;
        invalidate();
    }

    public void setBurnHeadColor(int color) {
        burnHeadColor = color;
        invalidate();
    }

    public void setBurnDuration(long ms) {
        // Burn and fade durations are at least 1 ms, while hold may be 0.
        burnDurationMs = Math.max(1L, ms);
        controller.setBurnDuration(burnDurationMs);
    }

    public void setHoldDuration(long ms) {
        holdDurationMs = Math.max(0L, ms);
        controller.setHoldDuration(holdDurationMs);
    }

    public void setFadeDuration(long ms) {
        fadeDurationMs = Math.max(1L, ms);
        controller.setFadeDuration(fadeDurationMs);
    }

    /**
     * Read only in prepareNextMessageAfterFade, so a change applies at the next message switch.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
        tryAutoplay();
    }

    public void setGhostAlphaFactor(float factor) {
        this.ghostAlphaFactor = Math.max(0f, Math.min(1f, factor));
        invalidate();
    }

    private void tryAutoplay() {
        if (autoplay && isAttachedToWindow() && !messages.isEmpty() && !controller.isRunning()) {
            // Posting lets the calling setter finish before the sequence starts.
            post(this::start);
        }
    }

    public void start() {
        if (messages.isEmpty()) return;

        // Every start begins again from the first message with progress 0 and full opacity.
        messageIndex = 0;
        rebuildPathForCurrentMessage();
        burnProgress = 0f;
        fadeAlpha = 1f;

        // Re-sent so each run uses the view's current durations.
        controller.setBurnDuration(burnDurationMs);
        controller.setHoldDuration(holdDurationMs);
        controller.setFadeDuration(fadeDurationMs);
        controller.startBurnSequence();
    }

    public void stop() {
        controller.cancel();
        // Resetting progress to 0 also keeps the head and sparks from being drawn.
        burnProgress = 0f;
        fadeAlpha = 1f;
        invalidate();
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
    }

    // ---------------------------
    // Drawing
    // ---------------------------
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Path textPath = pathCache.getTextPath();
        final float totalLen = pathCache.getTotalLength();

        // Without a path or with zero length there is nothing to reveal.
        if (pathCache.isEmpty() || totalLen <= 0f) return;

        // Rounds to the nearest integer, so a fadeAlpha of 0.5 gives 128.
        int baseAlpha = (int) (fadeAlpha * 255f + 0.5f);
        if (baseAlpha <= 0) return;

        long now = SystemClock.uptimeMillis();

        // 1) Ghost remains
        if (ghostAlphaFactor > 0f) {
            int ghostAlpha = (int) (baseAlpha * 0.08f * ghostAlphaFactor);
            emberPaint.setAlpha(Math.min(255, Math.max(0, ghostAlpha)));
            canvas.drawPath(textPath, emberPaint);
        }

        float burnedLen = burnProgress * totalLen;
        // A burn within half a pixel of the end counts as complete: with totalLen 1000 and
        // progress 0.9996, burnedLen 999.6 ≥ 999.5 even though progress is below 0.9999.
        boolean finished = burnProgress >= 0.9999f || burnedLen >= (totalLen - 0.5f);

        // 2) Real text reveal
        revealFillPaint.setColor(Color.argb(
                Math.min(255, (int) (0.98f * baseAlpha)),
                Color.red(textColor),
                Color.green(textColor),
                Color.blue(textColor)
        ));

        if (finished) {
            // Once finished, the whole outline is filled at 98 % of baseAlpha with a thin rim, and
            // no head or sparks are drawn.
            canvas.drawPath(textPath, revealFillPaint);
            drawHotRim(canvas, textPath, baseAlpha);
            return;
        }

        BurningPathGeometry.getSegment(textPath, 0f, burnedLen, segmentPath, true);
        // An empty prefix, for example at progress 0, still goes through the head check, which
        // returns early unless progress is strictly between 0 and 1.
        if (segmentPath.isEmpty()) {
            drawBurnHeadIfNeeded(canvas, textPath, totalLen, burnedLen, baseAlpha, now);
            return;
        }

        canvas.drawPath(segmentPath, revealFillPaint);

        // The outer glow takes its alpha from glowColor's own alpha times fadeAlpha, while the
        // middle glow uses baseAlpha; the default glow gives int(255 * 0.5) = 127.
        int glowA = Color.alpha(glowColor);

        // The outer stroke width swings between 9.84 and 12 px with the flicker.
        revealGlowOuter.setStrokeWidth(12f * flicker01);
        revealGlowOuter.setColor(Color.argb(
                Math.min(255, (int) (glowA * 0.50f * fadeAlpha)),
                Color.red(glowColor),
                Color.green(glowColor),
                Color.blue(glowColor)
        ));
        canvas.drawPath(segmentPath, revealGlowOuter);

        // Green is raised by 40 and capped at 255, so the default 0xA7 (167) becomes 207, a
        // lighter band inside the outer glow.
        revealGlowMid.setStrokeWidth(5f * flicker01);
        revealGlowMid.setColor(Color.argb(
                Math.min(255, (int) (0.85f * baseAlpha)),
                Color.red(glowColor),
                Math.min(255, Color.green(glowColor) + 40),
                Color.blue(glowColor)
        ));
        canvas.drawPath(segmentPath, revealGlowMid);

        // A fixed thin core line in the head colour is drawn last over the burned prefix.
        revealCore.setStrokeWidth(1.8f);
        revealCore.setColor(Color.argb(
                Math.min(255, (int) (baseAlpha * 0.90f)),
                Color.red(burnHeadColor),
                Color.green(burnHeadColor),
                Color.blue(burnHeadColor)
        ));
        canvas.drawPath(segmentPath, revealCore);

        drawBurnHeadIfNeeded(canvas, textPath, totalLen, burnedLen, baseAlpha, now);
    }

    private void drawHotRim(Canvas canvas, Path textPath, int baseAlpha) {
        // Reuses the outer-glow paint; onDraw sets its width and colour again before each burning
        // frame, so this overwrite does not carry over.
        revealGlowOuter.setStrokeWidth(4f);
        revealGlowOuter.setColor(Color.argb(
                Math.min(255, (int) (Color.alpha(glowColor) * 0.35f * fadeAlpha)),
                Color.red(glowColor),
                Color.green(glowColor),
                Color.blue(glowColor)
        ));
        canvas.drawPath(textPath, revealGlowOuter);
    }

    private void drawBurnHeadIfNeeded(Canvas canvas,
                                      Path textPath,
                                      float totalLen,
                                      float burnedLen,
                                      int baseAlpha,
                                      long now) {
        // Only a burn in progress has a head.
        if (burnProgress <= 0f || totalLen <= 0f || burnProgress >= 1f) return;

        // Samples 1.5 px behind the burn front, clamped at 0; if no position comes back, no head
        // or sparks are drawn.
        if (!BurningPathGeometry.getPosTan(textPath, Math.max(0f, burnedLen - 1.5f), pos, null)) return;

        float x = pos[0];
        float y = pos[1];

        // Pulse runs from 0.8 to 1.0 with a period of about 524 ms, so outerR ranges from (18 + 8
        // * 0.82) * 0.8 ≈ 19.6 px up to 26 px.
        float pulse = (float) Math.sin(now * 0.012) * 0.10f + 0.9f;
        float outerR = (18f + 8f * flicker01) * pulse;

        // Built anew every frame because the centre and radius change; it goes from near-white at
        // the centre, through the glow colour at 45 %, to transparent at the edge.
        RadialGradient outerGrad = new RadialGradient(
                x, y, outerR,
                new int[]{
                        Color.argb(Math.min(255, (int) (0.95f * baseAlpha)), 255, 255, 220),
                        Color.argb(Math.min(255, (int) (0.50f * baseAlpha)),
                                Color.red(glowColor),
                                Color.green(glowColor),
                                Color.blue(glowColor)),
                        Color.TRANSPARENT
                },
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP
        );
        headOuter.setShader(outerGrad);
        canvas.drawCircle(x, y, outerR, headOuter);
        // Clearing the shader keeps the paint from holding onto this frame's gradient.
        headOuter.setShader(null);

        headCore.setColor(Color.argb(Math.min(255, (int) (baseAlpha * 0.90f)), 255, 255, 255));
        canvas.drawCircle(x, y, outerR * 0.35f, headCore);

        drawSparks(canvas, x, y, baseAlpha, now);
    }

    private void drawSparks(Canvas canvas, float x, float y, int baseAlpha, long now) {
        int sparkCount = 5;
        for (int i = 0; i < sparkCount; i++) {
            // Five points circle the head on time-based sine and cosine paths with distances of
            // 10, 16, 22, 10 and 16; for i = 2 the horizontal offset stays within 22 * 0.35 + 4 ≈
            // 11.7 px.
            double angle = 0.003 * now + 1.7 * i;
            float dist = 10f + (i % 3) * 6f;
            float jitterX = (float) Math.sin(0.017 * now + 2.3f * (float) i) * 4f;
            float jitterY = (float) Math.cos(0.019 * now + (float) i * 1.9f) * 4f;

            float sx = x + (float) Math.cos(angle) * dist * 0.35f + jitterX;
            float sy = y + (float) Math.sin(angle * 1.3) * dist * 0.28f + jitterY;

            float alphaWave = (float) ((Math.sin(now * 0.02 + i) + 1.0) * 0.5);
            // At baseAlpha 255 the spark alpha swings between int(255 * 0.35 * 0.45) = 40 and
            // int(255 * 0.45) = 114.
            int a = (int) (baseAlpha * (alphaWave * 0.65f + 0.35f) * 0.45f);

            sparkPaint.setColor(Color.argb(Math.min(255, a), 255, 230, 160));
            // Radii grow with the index, from 1.2 px up to 2.6 px.
            canvas.drawCircle(sx, sy, 1.2f + i * 0.35f, sparkPaint);
        }
    }
}
