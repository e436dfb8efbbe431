/*
 * Passes a motion event with an insertable object and returns a boolean result.
 */
package com.zenviria.pendemo.listeners;

import android.view.MotionEvent;

import com.zenviria.pendemo.model.InsertableObjectBase;

public interface ITouchEventListener {
    boolean onTouchEvent(MotionEvent motionEvent, InsertableObjectBase insertableObjectBase);
}
