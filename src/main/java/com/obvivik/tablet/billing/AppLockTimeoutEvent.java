/*
 * Tracks an app-locking timeout change, passing the chosen setting string as detail.
 */
package com.obvivik.tablet.billing;

public class AppLockTimeoutEvent extends TrackingEvent {

    public AppLockTimeoutEvent(String timeoutSetting) {
        super("applocking", "timeout_set", timeoutSetting);
    }
}
