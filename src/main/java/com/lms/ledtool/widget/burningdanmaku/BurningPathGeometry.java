/*
 * Treats every contour of a Path as one continuous line by walking the contours with
 * PathMeasure.nextContour and keeping a running offset, so callers can address any point or span
 * by a single cumulative distance.
 */
package com.lms.ledtool.widget.burningdanmaku;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * 跨多个轮廓（contour）的 PathMeasure 工具：把整条文字路径当作首尾相接的一条线来取段、取点。
 */
public final class BurningPathGeometry {

    private BurningPathGeometry() {
    }

    /** 取 [start, end]（沿所有轮廓累计的长度）这一段放进 dst（先清空）。 */
    public static void getSegment(Path src, float start, float end, Path dst, boolean startWithMoveTo) {
        dst.reset();
        if (end <= start) return;
        PathMeasure pm = new PathMeasure(src, false);
        float offset = 0f;
        boolean first = true;
        do {
            float len = pm.getLength();
            float from = Math.max(start, offset);
            float to = Math.min(end, offset + len);
            if (to > from) {
                // Distances are converted back to contour-local ones. Example: with contours of
                // length 10 and 20, start 5 and end 15 take 5-10 of the first contour and 0-5 of
                // the second. Only the first piece follows startWithMoveTo; later pieces always
                // begin with moveTo, so separate contours are not joined by a line.
                pm.getSegment(from - offset, to - offset, dst, !first || startWithMoveTo);
                first = false;
            }
            offset += len;
        } while (offset < end && pm.nextContour());
    }

    /** 累计长度 distance 处的坐标与切线；路径为空或超出总长返回 false。 */
    public static boolean getPosTan(Path path, float distance, float[] pos, float[] tan) {
        PathMeasure pm = new PathMeasure(path, false);
        float offset = 0f;
        do {
            float len = pm.getLength();
            // Zero-length contours are skipped, and a negative distance is clamped to the start of
            // the first non-empty contour.
            if (len > 0f && distance <= offset + len) {
                return pm.getPosTan(Math.max(0f, distance - offset), pos, tan);
            }
            offset += len;
        } while (pm.nextContour());
        return false;
    }
}
