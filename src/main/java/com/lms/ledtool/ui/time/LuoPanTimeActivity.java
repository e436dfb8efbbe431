/*
 * Page built in code around one custom view. The view draws three concentric rings of text labels:
 * 24 hours on the inner ring, 60 minutes on the middle one and 60 seconds on the outer one. Every
 * tick stores the new time and redraws. Each ring is rotated so that the label for the current
 * value lies at zero degrees, on the horizontal line to the right of the centre, and is drawn in
 * white. All other labels are grey.
 */
package com.lms.ledtool.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.lms.ledtool.R;

import java.util.Calendar;

/**
 * 时间罗盘：时、分、秒三圈文字，每秒转动，让当前的时、分、秒都停在右侧水平线上高亮。
 */
public class LuoPanTimeActivity extends ClockScreenActivity {

    private LuoPanView luoPanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout file is used; the view fills the whole content area.
        luoPanView = new LuoPanView(this);
        setContentView(luoPanView);
    }

    @Override
    protected void onTick(Calendar now) {
        luoPanView.setTime(now);
    }

    static class LuoPanView extends View {

        /**
         * The labels are formatted once in the constructor from string resources, so onDraw only
         * reads the arrays.
         */
        private final String[] hours = new String[24];
        private final String[] minutes = new String[60];
        private final String[] seconds = new String[60];
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int hour;
        private int minute;
        private int second;

        LuoPanView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
            for (int i = 0; i < 24; i++) {
                // Each resource string takes the number as its format argument.
                hours[i] = context.getString(R.string.luopan_hour, i);
            }
            for (int i = 0; i < 60; i++) {
                minutes[i] = context.getString(R.string.luopan_minute, i);
                seconds[i] = context.getString(R.string.luopan_second, i);
            }
        }

        void setTime(Calendar now) {
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
            second = now.get(Calendar.SECOND);
            setContentDescription(TimeTicker.format(now));
            invalidate();
        }

        /** 第 index 个刻度相对右侧水平线的角度：当前值 value 转到 0 度 */
        static float ringAngle(int index, int value, int count) {
            // For the hour ring with value 3: index 3 gives 0 degrees, index 5 gives (5 − 3) × 360
            // / 24 = 30 degrees, and index 0 gives −45. Positive angles turn clockwise on screen,
            // so later values sit below the line and earlier ones above it.
            return (index - value) * 360f / count;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Radius of the largest square that fits in the view; each ring uses a fraction of it.
            float r = Math.min(cx, cy);
            if (r <= 0) {
                return;
            }
            // Text size grows with the radius, so the rings keep their proportions on any screen.
            paint.setTextSize(r * 0.055f);
            drawRing(canvas, hours, hour, cx, cy, r * 0.30f);
            drawRing(canvas, minutes, minute, cx, cy, r * 0.55f);
            drawRing(canvas, seconds, second, cx, cy, r * 0.80f);
        }

        private void drawRing(Canvas canvas, String[] labels, int value, float cx, float cy, float radius) {
            for (int i = 0; i < labels.length; i++) {
                // Only the label equal to the current value is highlighted.
                paint.setColor(i == value ? Color.WHITE : Color.GRAY);
                canvas.save();
                // The rotation is about the centre. The text is then drawn unrotated at (cx +
                // radius), which after rotation lands on that label's spoke.
                canvas.rotate(ringAngle(i, value, labels.length), cx, cy);
                // Adding a third of the text size to the baseline roughly centres the glyphs on
                // the spoke. The text runs outward from the ring's radius.
                canvas.drawText(labels[i], cx + radius, cy + paint.getTextSize() / 3, paint);
                canvas.restore();
            }
        }
    }
}
