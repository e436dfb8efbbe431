/*
 * Single callback passing the new availability of SR as a boolean.
 */
package com.zenviria.pendemo.listeners;

public interface ISRAvailabilityChangedListener {
    void onSRAvailabilityChanged(boolean available);
}
