/*
 * Fades characters in. drawChar is called once per character and scales the paint alpha by the
 * inherited charFraction, measured from a random start for that character. The random starts are
 * kept in starts so they stay fixed across the frames of one animation.
 */
package com.lms.ledtool.ui.fullscreen.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lms.ledtool.ui.fullscreen.HTextView;

import java.util.Random;

/**
 * 淡出（淡入）文字：每个字在随机的时刻开始由透明变为不透明。
 */
public class FadeTextView extends HTextView {

    private final Random random = new Random();
    private float[] starts = new float[0];

    public FadeTextView(Context context) {
        super(context);
    }

    public FadeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChar(Canvas canvas, TextPaint paint, String ch, float x, float baseline,
                            float charWidth, int index, int count, float progress, int alpha) {
        // A new character count rerolls every start, while text of the same length keeps the
        // previous ones.
        if (starts.length != count) {
            starts = new float[count];
            for (int i = 0; i < count; i++) {
                // Each start lies in [0, 1 - CHAR_DURATION).
                starts[i] = random.nextFloat() * (1f - CHAR_DURATION);
            }
        }
        paint.setAlpha(Math.round(alpha * charFraction(progress, starts[index])));
        canvas.drawText(ch, x, baseline, paint);
    }
}
