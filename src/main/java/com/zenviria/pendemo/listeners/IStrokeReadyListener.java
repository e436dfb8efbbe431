/*
 * Callback handed a stroke object once it is reported ready.
 */
package com.zenviria.pendemo.listeners;

import com.zenviria.pendemo.model.stroke.InsertableObjectStroke;

public interface IStrokeReadyListener {
    void onStrokeReady(InsertableObjectStroke insertableObjectStroke);
}
