/*
 * Changes how the drawn part of the outline is built, so that all contours grow at once, each up
 * to the same fraction of its own length.
 */
package com.lms.ledtool.path_view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

/**
 * 文字路径动画（异步）：每一笔同时开始，各自描到同样的比例。
 */
public class AsyncTextPathView extends SyncTextPathView {

    public AsyncTextPathView(Context context) {
        super(context);
    }

    public AsyncTextPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void buildDrawnPath(Path textPath, float totalLength, float progress, Path dst) {
        dst.reset();
        PathMeasure pm = new PathMeasure(textPath, false);
        // Each pass appends the start of the current contour; contours of 100 px and 40 px at
        // progress 0.5 give 50 px and 20 px, and totalLength is not used.
        do {
            pm.getSegment(0f, pm.getLength() * progress, dst, true);
        } while (pm.nextContour());
    }
}
