/*
 * Callbacks for changes to insertable objects: batch adds and removals each carry a flag, plus
 * full clears, stroke clears and recognize-adds.
 */
package com.zenviria.pendemo.listeners;

import com.zenviria.pendemo.model.InsertableObjectBase;

import java.util.List;

public interface IIsertableObjectListener {
    void onAdded(List<InsertableObjectBase> list, boolean flag);

    void onClear();

    void onClearStrokes();

    void onRecognizeAdd();

    void onRemoved(List<InsertableObjectBase> list, boolean flag);
}
