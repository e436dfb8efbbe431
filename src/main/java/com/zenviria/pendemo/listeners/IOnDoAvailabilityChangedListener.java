/*
 * Callbacks carrying the new availability of redo and of undo, one method each.
 */
package com.zenviria.pendemo.listeners;

public interface IOnDoAvailabilityChangedListener {
    void onRedoAvailabilityChanged(boolean available);

    void onUndoAvailabilityChanged(boolean available);
}
