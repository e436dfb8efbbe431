/*
 * Draws one screen's slice of a wall-wide scrolling caption. The position is kept as state: step()
 * grows scrolledDp by speed times elapsed uptime. pause, setSpeed and syncPosition call step()
 * first, so the time already spent is credited at the old rate. While running, onDraw requests the
 * next frame. textLeft() maps the distance onto a loop of wall width plus text width and shifts it
 * by this screen's offset.
 */
package com.lms.ledtool.wall.slave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 从机的滚动字幕：所有屏并排组成一面墙（宽 = 屏数 × 本屏宽），文字从墙的右端向左滚动，
 * 本屏只画自己那一段（第 index 屏，从左数、从 0 开始）。
 */
public class SlaveScrollView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int index;
    private int total = 1;
    private int bgColor = Color.BLACK;
    /**
     * Default speed in dp per second, used until the host sends CMD_SET_SPEED.
     */
    private float speedDp = 120;
    /** 已滚动的距离（dp） */
    private float scrolledDp;
    private boolean running;
    private long lastFrame;

    public SlaveScrollView(Context context) {
        this(context, null);
    }

    public SlaveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setTextSizeSp(120);
    }

    public void setContent(String text, int index, int total) {
        this.text = text;
        this.index = index;
        // total is clamped to at least 1 so the wall always has width; index is stored as
        // received.
        this.total = Math.max(1, total);
        invalidate();
    }

    public void start() {
        if (running) return;
        running = true;
        // The clock restarts at now, so time spent stopped is never added.
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        step();
        running = false;
    }

    public void reset() {
        // Reset skips step(), since the distance is zeroed anyway.
        running = false;
        scrolledDp = 0;
        invalidate();
    }

    public void setSpeed(int dpPerSecond) {
        step();
        speedDp = dpPerSecond;
    }

    public void syncPosition(int dp) {
        step();
        // The host's distance replaces local drift. step() first moves lastFrame, so the next
        // frame counts only the time after the sync.
        scrolledDp = dp;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setTextSizeSp(int sp) {
        // Size is given in sp, so it follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** 按速度累计到此刻 */
    private void step() {
        long now = SystemClock.uptimeMillis();
        if (running) scrolledDp += speedDp * (now - lastFrame) / 1000f;
        lastFrame = now;
    }

    /** 文字左端在本屏坐标中的位置 */
    float textLeft() {
        float density = getResources().getDisplayMetrics().density;
        float wall = getWidth() * (float) total;
        float cycle = wall + paint.measureText(text);
        // Example: width 1000 px, total 3, density 2, text 500 px gives wall 3000 and cycle 3500;
        // scrolledDp 1000 gives moved 2000, so screen 1 gets 3000 − 2000 − 1000 = 0 and the text
        // starts at its left edge. With moved 0, the last screen gets left = 1000, just past its
        // right edge.
        float moved = cycle > 0 ? (scrolledDp * density) % cycle : 0;
        return wall - moved - index * getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        step();
        canvas.drawColor(bgColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so subtracting the mean of ascent and descent centers the glyph box
        // on half the height.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, textLeft(), y, paint);
        // Frames keep coming only while running; after a pause the loop stops once the next draw
        // is done.
        if (running) postInvalidateOnAnimation();
    }
}
