/*
 * Pair of callbacks, each handed the insertable object that became selected or unselected.
 */
package com.zenviria.pendemo.listeners;

import com.zenviria.pendemo.model.InsertableObjectBase;

public interface ISelectedChangedListener {
    void onSelected(InsertableObjectBase insertableObjectBase);

    void onUnSelected(InsertableObjectBase insertableObjectBase);
}
