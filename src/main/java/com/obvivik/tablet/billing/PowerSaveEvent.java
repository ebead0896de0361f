/*
 * Power-save event that carries only the caller's action and no detail.
 */
package com.obvivik.tablet.billing;

public final class PowerSaveEvent extends TrackingEvent {

    public PowerSaveEvent(String action) {
        super("power_save", action);
    }
}
