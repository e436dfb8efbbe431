/*
 * Makes characters fall into place. For each character, the inherited charFraction with a
 * staggered start gives one fraction, which sets both the alpha and how far above its baseline the
 * character is drawn.
 */
package com.lms.ledtool.ui.fullscreen.fall;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lms.ledtool.ui.fullscreen.HTextView;

/**
 * 下落文字：从左到右，每个字从一个字高的上方落到原位，同时变得不透明。
 */
public class FallTextView extends HTextView {

    public FallTextView(Context context) {
        super(context);
    }

    public FallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChar(Canvas canvas, TextPaint paint, String ch, float x, float baseline,
                            float charWidth, int index, int count, float progress, int alpha) {
        float fraction = charFraction(progress, staggeredStart(index, count));
        paint.setAlpha(Math.round(alpha * fraction));
        // The offset is (1 - fraction) text sizes. With text size 40 and fraction 0.25 the
        // character sits 30 px above its baseline, and at fraction 1 it is in place.
        canvas.drawText(ch, x, baseline - (1f - fraction) * paint.getTextSize(), paint);
    }
}
