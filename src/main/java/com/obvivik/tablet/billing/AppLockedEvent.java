/*
 * Tracks an app being locked, with the app name as the detail.
 */
package com.obvivik.tablet.billing;

public class AppLockedEvent extends TrackingEvent {

    public AppLockedEvent(final String app_name) {
        super("applocking", "app_locked", app_name);
    }
}
