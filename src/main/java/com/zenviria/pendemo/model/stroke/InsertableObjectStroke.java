/*
 * Builds a smoothed stroke: moveTo starts it, each lineTo adds a curve, finish adds a straight
 * segment to the last point, and every step recomputes the bounds.
 */
package com.zenviria.pendemo.model.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zenviria.pendemo.model.InsertableObjectBase;

/**
 * 一笔手写笔画：手指经过的点连成的平滑路径，带颜色和粗细。
 */
public class InsertableObjectStroke extends InsertableObjectBase {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;

    public InsertableObjectStroke(int color, float width) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void moveTo(float x, float y) {
        mPath.moveTo(x, y);
        // 只点一下也留下一个点
        mPath.lineTo(x + 0.1f, y);
        mLastX = x;
        mLastY = y;
        updateRect();
    }

    public void lineTo(float x, float y) {
        // Curves to the midpoint of the previous and new points, with the previous point as
        // control; going from (0,0) to (10,4) the curve ends at (5,2).
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
        updateRect();
    }

    public void finish() {
        mPath.lineTo(mLastX, mLastY);
        updateRect();
    }

    private void updateRect() {
        // Grows the bounds by half the pen width per side so the stroke edges fit inside; a
        // 4-pixel pen adds 2 each way.
        mPath.computeBounds(getInitRectF(), false);
        float half = mPaint.getStrokeWidth() / 2;
        getInitRectF().inset(-half, -half);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
