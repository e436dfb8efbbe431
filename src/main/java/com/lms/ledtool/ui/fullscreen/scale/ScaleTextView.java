/*
 * Draws each character scaled about its baseline center and faded by the same fraction, taken from
 * charFraction of the overall progress and the character's staggered start. Later characters
 * therefore start growing later.
 */
package com.lms.ledtool.ui.fullscreen.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lms.ledtool.ui.fullscreen.HTextView;

/**
 * 缩放文字：从左到右，每个字由小放大到原大，同时变得不透明。
 */
public class ScaleTextView extends HTextView {

    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChar(Canvas canvas, TextPaint paint, String ch, float x, float baseline,
                            float charWidth, int index, int count, float progress, int alpha) {
        float fraction = charFraction(progress, staggeredStart(index, count));
        paint.setAlpha(Math.round(alpha * fraction));
        canvas.save();
        // save/restore keeps this scale from carrying over to the next character. Pivoting on the
        // baseline makes the glyph grow upward from where it sits.
        canvas.scale(fraction, fraction, x + charWidth / 2f, baseline);
        canvas.drawText(ch, x, baseline, paint);
        canvas.restore();
    }
}
