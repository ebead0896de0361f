/*
 * Data-free event whose toString returns the fixed label
 * AppLockingOverlayActivityBackPressedEvent{} for logging.
 */
package com.obvivik.tablet.billing;

/**
 * Event fired when the back button has been pressed on the app locking overlay.
 */
public class AppLockingOverlayBackPressedEvent {

    @Override
    public String toString() {
        return "AppLockingOverlayActivityBackPressedEvent{}";
    }

}
