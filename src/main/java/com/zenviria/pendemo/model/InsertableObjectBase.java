/*
 * Pairs an object's untransformed bounds, which subclasses fill through getInitRectF, with a
 * Matrix that getBounds applies.
 */
package com.zenviria.pendemo.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 画板上可插入的对象（笔画等）：初始外框 + 变换矩阵，由 DoodleView 绘制。
 */
public abstract class InsertableObjectBase {

    private final RectF mInitRectF = new RectF();
    private Matrix mMatrix = new Matrix();

    public RectF getInitRectF() {
        return mInitRectF;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setMatrix(Matrix matrix) {
        mMatrix = matrix;
    }

    /**
     * 变换后在画板上的外框
     */
    public RectF getBounds() {
        // Copying first keeps mapRect from overwriting mInitRectF; e.g. bounds 0,0,10,10 under a
        // 2x scale give 0,0,20,20.
        RectF bounds = new RectF(mInitRectF);
        mMatrix.mapRect(bounds);
        return bounds;
    }

    /**
     * 按对象自己的坐标绘制（矩阵由调用方施加）
     */
    public abstract void draw(Canvas canvas);
}
