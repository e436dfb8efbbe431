/*
 * View that draws the time as one line of monospaced text, centred and scaled to fill 90% of its
 * width, but no taller than 80% of its height. setTime and setUse24Hour both rebuild the cached
 * string and invalidate. onDraw only measures and paints that string.
 */
package com.lms.ledtool.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * 大字显示当前时间，字号随控件宽度放大；可切换 24/12 小时制。
 */
public class TimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean use24Hour = true;
    /**
     * Null until the first setTime. Until then the text stays empty and nothing is drawn.
     */
    private Calendar time;
    private String text = "";

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTime(Calendar now) {
        time = now;
        updateText();
    }

    public void setUse24Hour(boolean use24Hour) {
        this.use24Hour = use24Hour;
        updateText();
    }

    public boolean isUse24Hour() {
        return use24Hour;
    }

    /** 12 小时制下 0 点、12 点显示 12，13 点起减 12 */
    static int displayHour(int hourOfDay, boolean use24Hour) {
        // Examples: 0 → 12, 12 → 12, 13 → 1, 23 → 11. In 24-hour mode the hour is passed through
        // unchanged.
        if (use24Hour) {
            return hourOfDay;
        }
        int hour = hourOfDay % 12;
        return hour == 0 ? 12 : hour;
    }

    private void updateText() {
        // Toggling the format before any time has arrived only stores the flag.
        if (time == null) {
            return;
        }
        text = String.format(Locale.US, "%02d:%02d:%02d",
                displayHour(time.get(Calendar.HOUR_OF_DAY), use24Hour),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
        setContentDescription(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || text.isEmpty()) {
            return;
        }
        // 先按 100px 量宽，再缩放到控件宽度的 90%
        paint.setTextSize(100f);
        // If "12:34:56" measures 500 px at size 100 and the view is 1000 px wide, the size becomes
        // 100 × 900 / 500 = 180.
        float size = 100f * getWidth() * 0.9f / paint.measureText(text);
        // The height cap keeps a wide but short view from getting text taller than the view.
        paint.setTextSize(Math.min(size, getHeight() * 0.8f));
        // ascent is negative. Subtracting the midpoint of descent and ascent from the centre line
        // places the glyphs vertically centred.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }
}
