/*
 * Turns a string into glyph-outline Paths centred in a width×height area and keeps the summed
 * length of all contours for later drawing. rebuildIfNeeded must run before getTextPath or
 * getTotalLength reflect new input. It rebuilds only when the text, text size, width or height
 * differ from the previous call, and the same Path instance is reused across rebuilds.
 */
package com.lms.ledtool.widget.burningdanmaku;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 文字轮廓路径缓存：按 View 尺寸把文字（过长自动换行）居中转成字形轮廓 Path，并缓存总长度。
 * 文字、字号与尺寸都没变时不重建。
 */
public class BurningPathCache {

    private final Path textPath = new Path();
    private float totalLength;

    private String cachedText;
    private float cachedTextSize;
    private int cachedWidth;
    private int cachedHeight;

    public void rebuildIfNeeded(String text, TextPaint paint, int width, int height) {
        // null is treated as empty text.
        if (text == null) text = "";
        if (text.equals(cachedText) && paint.getTextSize() == cachedTextSize
                && width == cachedWidth && height == cachedHeight) {
            return;
        }
        cachedText = text;
        cachedTextSize = paint.getTextSize();
        cachedWidth = width;
        cachedHeight = height;

        textPath.reset();
        totalLength = 0f;
        // Empty text or a zero size still updates the cache key, so later identical calls return
        // without work and the path stays empty with length 0.
        if (text.isEmpty() || width <= 0 || height <= 0) return;

        // Example: a text size of 40 and a width of 500 give padding 20 and a wrap width of 460;
        // Math.max keeps the wrap width at least 1 on very narrow views.
        int padding = Math.round(paint.getTextSize() * 0.5f);
        int layoutWidth = Math.max(1, width - 2 * padding);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        // Centres the whole wrapped block vertically.
        float top = (height - layout.getHeight()) / 2f;

        Path linePath = new Path();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            // Trailing whitespace that StaticLayout keeps at the end of a line is trimmed so it
            // does not shift the centring; lines made only of whitespace are skipped.
            int end = layout.getLineEnd(i);
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
            if (end <= start) continue;
            float lineWidth = paint.measureText(text, start, end);
            // Each line is re-centred on the full width from its own measured width, rather than
            // using the layout's alignment offset.
            float x = (width - lineWidth) / 2f;
            float y = top + layout.getLineBaseline(i);
            linePath.reset();
            paint.getTextPath(text, start, end, x, y, linePath);
            textPath.addPath(linePath);
        }

        // PathMeasure measures one contour at a time, so every glyph contour is visited with
        // nextContour and its length added.
        PathMeasure pm = new PathMeasure(textPath, false);
        do {
            totalLength += pm.getLength();
        } while (pm.nextContour());
    }

    public Path getTextPath() {
        return textPath;
    }

    public float getTotalLength() {
        return totalLength;
    }

    public boolean isEmpty() {
        return textPath.isEmpty();
    }
}
