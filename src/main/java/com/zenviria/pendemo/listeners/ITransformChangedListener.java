/*
 * Rotate, scale and translate callbacks, each taking an insertable object and a matrix describing
 * the change to apply to it.
 */
package com.zenviria.pendemo.listeners;

import android.graphics.Matrix;

import com.zenviria.pendemo.model.InsertableObjectBase;

public interface ITransformChangedListener {
    void onRotate(InsertableObjectBase insertableObjectBase, Matrix matrix);

    void onScaled(InsertableObjectBase insertableObjectBase, Matrix matrix);

    void onTranslate(InsertableObjectBase insertableObjectBase, Matrix matrix);
}
