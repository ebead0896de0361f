/*
 * Safe-clean popup event with an action chosen by the caller; isLoggable returns false for
 * "popup_show" and "popup_dismissed" and true for any other action.
 */
package com.obvivik.tablet.billing;

public class SafeCleanPopupEvent extends TrackingEvent {
    public SafeCleanPopupEvent(String action) {
        super("popup", action, "safe_clean");
    }

    @Override
    public boolean isLoggable() {
        return !("popup_show".equals(getAction())) && !("popup_dismissed".equals(getAction()));
    }
}
