/*
 * Exit-confirmation popup event with detail "avscan"; isLoggable is false only when the action is
 * "shown".
 */
package com.obvivik.tablet.billing;

public class ExitConfirmationPopupEvent extends TrackingEvent {
    public ExitConfirmationPopupEvent(String action) {
        super("popup-exit-confirmation", action, "avscan");
    }

    @Override
    public boolean isLoggable() {
        return !("shown".equals(getAction()));
    }
}
