/*
 * Tracks app-locking activation, with detail "enabled" or "disabled" taken from the flag.
 */
package com.obvivik.tablet.billing;

public class AppLockActivationEvent extends TrackingEvent {

    public AppLockActivationEvent(boolean enabled) {
        super("applocking", "activation", enabled ? "enabled" : "disabled");
    }
}
