/*
 * Draws a list of text messages as glyph outlines, each traced stroke by stroke, held complete,
 * then faded before the next message. A BurningDanmakuController owns the timing and pushes
 * progress and fade alpha in through the Drive callbacks. It also asks prepareNextMessageAfterFade
 * whether to advance. onDraw turns those two values into a drawing phase and hands the visible
 * part of the path, the pen tip and the alpha to the current EffectRenderer. start is what sets
 * the sequence running; setMessages alone only redraws, and stop, pause and resume forward to the
 * controller.
 */
package com.lms.ledtool.ui.patheffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lms.ledtool.widget.burningdanmaku.BurningDanmakuController;
import com.lms.ledtool.widget.burningdanmaku.BurningPathCache;
import com.lms.ledtool.widget.burningdanmaku.BurningPathGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径特效文字：文字转成字形轮廓，沿轮廓一笔一笔画出（baseAlpha 0），停留（1），淡出（2），
 * 再换下一条；每一帧交给 {@link EffectRenderer} 画出样式。
 * 时序与取段沿用燃烧弹幕的 {@link BurningDanmakuController} / {@link BurningPathGeometry}。
 */
public class PathEffectTextView extends View {

    /**
     * Only trimmed, non-blank strings are kept, by both setMessages and setText.
     */
    private final List<String> messages = new ArrayList<>();
    private int messageIndex;
    private boolean loop = true;

    private EffectRenderer renderer = new BurningRenderer();
    private int primaryColor = Color.WHITE;
    private int effectBackgroundColor = Color.TRANSPARENT;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final BurningPathCache pathCache = new BurningPathCache();
    private final Path drawnPath = new Path();
    private final RectF bounds = new RectF();
    private final float[] pos = new float[2];
    private final float[] tan = new float[2];

    /**
     * Trace progress runs from 0 to 1 and fade alpha from 1 to 0; both are written by the
     * controller's Drive callbacks and reset by stop.
     */
    private float progress;
    private float fadeAlpha = 1f;

    private final BurningDanmakuController controller = new BurningDanmakuController(
            new BurningDanmakuController.Drive() {
                @Override
                public void setBurnProgress(float progress01) {
                    progress = progress01;
                }

                @Override
                public void setFadeAlpha(float alpha01) {
                    fadeAlpha = alpha01;
                }

                @Override
                public boolean prepareNextMessageAfterFade() {
                    // Returning false ends the sequence: with three messages and loop off, index 2
                    // is the last one shown; with loop on, the index wraps to 0.
                    if (messages.isEmpty()) return false;
                    int next = messageIndex + 1;
                    if (next >= messages.size()) {
                        if (!loop) return false;
                        next = 0;
                    }
                    messageIndex = next;
                    return true;
                }

                @Override
                public void invalidateView() {
                    invalidate();
                }
            });

    public PathEffectTextView(Context context) {
        this(context, null);
    }

    public PathEffectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setFakeBoldText(true);
        setDurations(3000L, 1500L, 1000L);
    }

    public void setRenderer(EffectRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setMessages(List<String> newMessages) {
        messages.clear();
        if (newMessages != null) {
            for (String s : newMessages) {
                // Blank entries are dropped, so the list can end up empty even for a non-empty
                // input.
                if (s != null && !s.trim().isEmpty()) messages.add(s.trim());
            }
        }
        // Goes back to the first message but does not start playback; call start for that.
        messageIndex = 0;
        invalidate();
    }

    /**
     * Returns the live list, so edits by the caller change what the view plays.
     */
    public List<String> getMessages() {
        return messages;
    }

    /** 换成这段文字（append 为 true 时加在列表末尾）并从头播放。 */
    public void setText(String text, boolean append) {
        if (!append) messages.clear();
        if (text != null && !text.trim().isEmpty()) messages.add(text.trim());
        // Playback restarts from index 0, even when appending.
        start();
    }

    public void setDurations(long drawMs, long holdMs, long fadeMs) {
        controller.setBurnDuration(drawMs);
        controller.setHoldDuration(holdMs);
        controller.setFadeDuration(fadeMs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setEffectBackgroundColor(int color) {
        effectBackgroundColor = color;
        invalidate();
    }

    public void start() {
        // Cancels any running sequence first, so a second call restarts instead of overlapping.
        controller.cancel();
        if (messages.isEmpty()) return;
        messageIndex = 0;
        controller.startBurnSequence();
    }

    public void stop() {
        controller.cancel();
        progress = 0f;
        fadeAlpha = 1f;
        invalidate();
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted before the early return, so it shows even while idle.
        if (effectBackgroundColor != Color.TRANSPARENT) canvas.drawColor(effectBackgroundColor);
        if (!controller.isRunning() || messages.isEmpty() || fadeAlpha <= 0f) return;

        // The index is clamped in case the list shrank while the index pointed past its end.
        String text = messages.get(Math.min(messageIndex, messages.size() - 1));
        fitTextSize(text);
        pathCache.rebuildIfNeeded(text, textPaint, getWidth(), getHeight());
        float total = pathCache.getTotalLength();
        if (pathCache.isEmpty() || total <= 0f) return;
        Path full = pathCache.getTextPath();
        full.computeBounds(bounds, true);

        int baseAlpha;
        Path path = full;
        float tip = total;
        // Phase selection: any fade below 1 means fading (2); otherwise progress below 1 means
        // tracing (0), showing only the path up to the tip; otherwise holding (1), showing the
        // whole path.
        if (fadeAlpha < 1f) {
            baseAlpha = 2;
        } else if (progress < 1f) {
            baseAlpha = 0;
            // At progress 0.4 on a 1000 px outline, the visible path is its first 400 px.
            tip = progress * total;
            BurningPathGeometry.getSegment(full, 0f, tip, drawnPath, true);
            path = drawnPath;
        } else {
            baseAlpha = 1;
        }
        // The tip position is reset to 0 before the lookup; renderers skip their tip effect when
        // pos[0] is 0.
        pos[0] = 0f;
        pos[1] = 0f;
        // Clamped 0.01 below the total so the lookup stays inside the path even at full progress.
        BurningPathGeometry.getPosTan(full, Math.min(tip, total - 0.01f), pos, tan);
        // currentAlpha is fadeAlpha scaled to 0..255, so 0.5 gives 128.
        renderer.draw(canvas, path, full, pos, tan, progress, baseAlpha,
                Math.round(fadeAlpha * 255f), bounds, primaryColor);
    }

    /** 字号随 View 大小：一行放得下且不超过高度的三分之一。 */
    private void fitTextSize(String text) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) return;
        textPaint.setTextSize(100f);
        float widthAt100 = Math.max(1f, textPaint.measureText(text));
        float min = 16f * getResources().getDisplayMetrics().density;
        // Size scales linearly from a measurement at 100 px. Text 500 px wide at size 100 on a
        // 1000 px view fills 85% of the width at 170. That is then capped by a third of the height
        // (100 for a 300 px view) and raised to at least 16 dp.
        textPaint.setTextSize(Math.max(min, Math.min(h / 3f, 100f * w * 0.85f / widthAt100)));
    }
}
