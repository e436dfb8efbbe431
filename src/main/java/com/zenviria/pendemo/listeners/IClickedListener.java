/*
 * Callback with no arguments, invoked to report a click to its implementer.
 */
package com.zenviria.pendemo.listeners;

public interface IClickedListener {
    void onClicked();
}
