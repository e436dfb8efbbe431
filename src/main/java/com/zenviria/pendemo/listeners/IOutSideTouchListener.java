/*
 * Argument-free callback for an outside touch, carrying no event or coordinates.
 */
package com.zenviria.pendemo.listeners;

public interface IOutSideTouchListener {
    void onOutSideTouch();
}
