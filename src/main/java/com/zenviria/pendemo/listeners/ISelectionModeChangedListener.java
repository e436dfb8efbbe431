/*
 * Callback given both the old and new selection mode of a change.
 */
package com.zenviria.pendemo.listeners;

import com.zenviria.pendemo.views.doodleview.DoodleEnum;

public interface ISelectionModeChangedListener {
    void onSelectionModeChanged(DoodleEnum.SelectionMode oldMode, DoodleEnum.SelectionMode newMode);
}
