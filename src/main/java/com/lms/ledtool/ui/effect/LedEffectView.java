/*
 * Shows text whose colour and brightness are pure functions of elapsed effect time, mode and
 * speed. level gives the brightness, frameColor turns it into alpha on the mode's colour, and
 * onDraw paints that colour over the background. Effect time is tracked through playedMillis and
 * resumedAt, so pausing freezes it and resuming continues from where it stopped. While playing,
 * each onDraw schedules the next frame, which keeps the animation running without a separate
 * timer.
 */
package com.lms.ledtool.ui.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lms.ledtool.util.SosThread;

/**
 * 灯效：在背景色上用特效颜色显示文字，按模式随时间改变亮度或颜色。
 * 模式：0 SOS，1 频闪，2 演唱会，3 彩虹，4 呼吸，5 闪烁，6 心跳，7 RGB 交替，8 闪电，9 慢闪。
 * 速度 0~100，50 为标准节奏；暂停时画面停在当前一帧。
 */
public class LedEffectView extends View {

    public static final int MODE_SOS = 0;
    public static final int MODE_STROBE = 1;
    public static final int MODE_CONCERT = 2;
    public static final int MODE_RAINBOW = 3;
    public static final int MODE_BREATHING = 4;
    public static final int MODE_BLINK = 5;
    public static final int MODE_HEARTBEAT = 6;
    public static final int MODE_RGB = 7;
    public static final int MODE_LIGHTNING = 8;
    public static final int MODE_SLOW_BLINK = 9;

    private static final int[] RGB_COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, used to scale the glow radius.
     */
    private final float density;
    private String text = "";
    private int mode = MODE_CONCERT;
    private int speed = 50;
    private int effectColor = Color.WHITE;
    private int bgColor = Color.BLACK;
    private boolean playing = true;
    /** 暂停前已播放的时长 */
    private long playedMillis;
    /** 最近一次开始播放的时刻 */
    private long resumedAt = SystemClock.uptimeMillis();

    public LedEffectView(Context context) {
        this(context, null);
    }

    public LedEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        // null is stored as empty text, which onDraw skips.
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** 换模式时从头开始（如 SOS 从第一个点开始） */
    public void setMode(int mode) {
        this.mode = mode;
        // Resetting both counters restarts effect time at 0 and leaves the play state as it was.
        playedMillis = 0;
        resumedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }

    public void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        // Effect time is frozen before the flag flips, because effectMillis reads the old state;
        // e.g. pausing 3000 ms after a resume with 0 played stores 3000, and a later resume
        // continues from 3000.
        playedMillis = effectMillis();
        resumedAt = SystemClock.uptimeMillis();
        this.playing = playing;
        invalidate();
    }

    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    private long effectMillis() {
        // While playing, adds the time since the last resume to the frozen total; while paused,
        // returns the frozen total, so every frame shows the same moment.
        return playing ? playedMillis + SystemClock.uptimeMillis() - resumedAt : playedMillis;
    }

    /** 节奏的倍数：速度 50 为 1，0 为 2（慢一倍），100 为 0.5（快一倍） */
    public static float periodScale(int speed) {
        // Speed is clamped to 0..100; e.g. speed 75 gives 2^-0.5, about 0.71, and every period
        // shrinks by that factor.
        int s = Math.max(0, Math.min(100, speed));
        return (float) Math.pow(2, (50 - s) / 50.0);
    }

    /** 在一个周期里的位置 0~1 */
    private static float phase(long millis, float period) {
        // Fractional part of the elapsed periods; e.g. 2500 ms with a 1000 ms period gives 0.5.
        return (float) ((millis / (double) period) % 1.0);
    }

    /** SOS 码（{@link SosThread#SOS_UNITS}）在此刻是否亮 */
    private static boolean sosOn(long millis, float unit) {
        // Each SOS_UNITS entry is a duration in units; even indices are lit and odd ones dark, and
        // the pattern repeats over their total length.
        int total = 0;
        for (int units : SosThread.SOS_UNITS) {
            total += units;
        }
        double position = (millis / (double) unit) % total;
        for (int i = 0; i < SosThread.SOS_UNITS.length; i++) {
            if (position < SosThread.SOS_UNITS[i]) {
                return i % 2 == 0;
            }
            position -= SosThread.SOS_UNITS[i];
        }
        return false;
    }

    /** 此刻文字的亮度 0~1 */
    public static float level(int mode, long millis, int speed) {
        float k = periodScale(speed);
        float p;
        switch (mode) {
            case MODE_SOS:
                return sosOn(millis, SosThread.UNIT_MS * k) ? 1f : 0f;
            case MODE_STROBE:
                // Strobe: a 100 ms period at normal speed, lit for the first 30%.
                return phase(millis, 100 * k) < 0.3f ? 1f : 0f;
            case MODE_CONCERT:
                // Never fully dark: brightness swings between 0.2 and 1.0.
                return 0.6f + 0.4f * (float) Math.sin(2 * Math.PI * phase(millis, 1200 * k));
            case MODE_BREATHING:
                // Starts at 0 and peaks at 1 halfway through a 3000 ms cycle.
                return (1f - (float) Math.cos(2 * Math.PI * phase(millis, 3000 * k))) / 2f;
            case MODE_BLINK:
                return phase(millis, 1000 * k) < 0.5f ? 1f : 0f;
            case MODE_HEARTBEAT:
                // 咚—咚—（停）
                p = phase(millis, 1200 * k);
                // Two beats of 12% of the period each with a gap between them, over a dim floor of
                // 0.15.
                return p < 0.12f || (p >= 0.24f && p < 0.36f) ? 1f : 0.15f;
            case MODE_LIGHTNING:
                // 两道连闪，然后黑暗
                p = phase(millis, 2000 * k);
                return p < 0.03f || (p >= 0.06f && p < 0.1f) ? 1f : 0f;
            case MODE_SLOW_BLINK:
                return phase(millis, 3000 * k) < 0.5f ? 1f : 0f;
            default:
                // 彩虹、RGB 交替只变颜色
                return 1f;
        }
    }

    /** 此刻文字的颜色（亮度体现在透明度上）；彩虹、RGB 交替不用特效颜色 */
    public static int frameColor(int mode, long millis, int speed, int effectColor) {
        float k = periodScale(speed);
        int color = effectColor;
        if (mode == MODE_RAINBOW) {
            // Hue sweeps 0 to 360 once per 3000 ms at full saturation and value.
            color = Color.HSVToColor(new float[]{phase(millis, 3000 * k) * 360f, 1f, 1f});
        } else if (mode == MODE_RGB) {
            // Steps through red, green and blue every 500 ms at normal speed.
            color = RGB_COLORS[(int) ((millis / (500 * k)) % RGB_COLORS.length)];
        }
        // Brightness scales the colour's own alpha while the RGB bits are kept; e.g. opaque white
        // at level 0.6 gets alpha 153.
        int alpha = Math.round(Color.alpha(color) * level(mode, millis, speed));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        int color = frameColor(mode, effectMillis(), speed, effectColor);
        if (!text.isEmpty() && Color.alpha(color) > 0) {
            // Text starts at half the view height and is scaled down to fit 90% of the width; e.g.
            // 1200 px measured in a 1000 px view is scaled by 0.75.
            textPaint.setTextSize(getHeight() * 0.5f);
            float width = textPaint.measureText(text);
            if (width > getWidth() * 0.9f) {
                textPaint.setTextSize(textPaint.getTextSize() * getWidth() * 0.9f / width);
            }
            textPaint.setColor(color);
            // A glow in the same colour with a 12 dp radius, so it fades together with the text.
            textPaint.setShadowLayer(12 * density, 0, 0, color);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centres the glyphs vertically.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        if (playing) {
            // The next frame is requested only while playing, and setPlaying(true) invalidates to
            // restart this loop; frames where the text is invisible still reschedule.
            postInvalidateOnAnimation();
        }
    }
}
