/*
 * Tracks app-locking deactivation, with the given source string as detail.
 */
package com.obvivik.tablet.billing;

public class AppLockDeactivatedEvent extends TrackingEvent {

    public AppLockDeactivatedEvent(String source) {
        super("applocking", "deactivated", source);
    }
}
