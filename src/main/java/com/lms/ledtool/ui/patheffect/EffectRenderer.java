package com.lms.ledtool.ui.patheffect;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The implementations shown treat any baseAlpha other than 2 as full opacity and draw tip
 * decorations only when baseAlpha is 0.
 */
public interface EffectRenderer {
    /**
     * Draw the path effect
     *
     * @param canvas The canvas to draw on
     * @param path The path to draw (partial or full)
     * @param subPath The full shape path (for context if needed)
     * @param pos The position of the tip being drawn
     * @param tan The tangent vector at that position
     * @param progress The drawing progress (0.0 to 1.0)
     * @param baseAlpha 0 = drawing, 2 = fading out
     * @param currentAlpha Current alpha for fading out
     * @param bounds Bounds of the full path
     * @param color Beat color
     */
    void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color);
}
