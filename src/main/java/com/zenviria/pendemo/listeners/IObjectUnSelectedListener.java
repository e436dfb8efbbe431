/*
 * Generic callback receiving the object of type T that was unselected.
 */
package com.zenviria.pendemo.listeners;

public interface IObjectUnSelectedListener<T> {
    void objectUnSelected(T object);
}
