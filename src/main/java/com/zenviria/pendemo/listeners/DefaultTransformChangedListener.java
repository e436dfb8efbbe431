/*
 * Applies rotate, scale and translate gestures to an insertable object by post-concatenating onto
 * its own matrix and storing a copy back through setMatrix. Rotation and translation use the given
 * matrix as is.
 */
package com.zenviria.pendemo.listeners;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.zenviria.pendemo.model.InsertableObjectBase;

public class DefaultTransformChangedListener implements ITransformChangedListener {
    @Override
    public void onScaled(InsertableObjectBase object, Matrix transform) {
        float[] transformArray = new float[9];
        transform.getValues(transformArray);
        Matrix matrix = new Matrix();
        // Only the x-scale entry of the incoming matrix is read, so scaling is uniform: a
        // transform scaling x by 2 and y by 3 enlarges both axes by 2.
        float scale = transformArray[0];
        RectF initRectF = new RectF(object.getInitRectF());
        // Starts from the object's initial size at the origin and maps it through the current
        // matrix to get its present bounds.
        RectF bounds = new RectF(0.0f, 0.0f, initRectF.width(), initRectF.height());
        object.getMatrix().mapRect(bounds);
        // Scale around the centre of the object's current bounds
        matrix.setScale(scale, scale, bounds.centerX(), bounds.centerY());
        object.getMatrix().postConcat(matrix);
        object.setMatrix(new Matrix(object.getMatrix()));
    }

    @Override
    public void onTranslate(InsertableObjectBase object, Matrix transform) {
        object.getMatrix().postConcat(transform);
        object.setMatrix(new Matrix(object.getMatrix()));
    }

    @Override
    public void onRotate(InsertableObjectBase object, Matrix transform) {
        object.getMatrix().postConcat(transform);
        object.setMatrix(new Matrix(object.getMatrix()));
    }
}
