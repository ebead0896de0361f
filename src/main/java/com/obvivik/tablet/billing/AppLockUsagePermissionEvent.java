/*
 * Fixed app-locking activation event for a granted usage permission.
 */
package com.obvivik.tablet.billing;

public class AppLockUsagePermissionEvent extends TrackingEvent {

    public AppLockUsagePermissionEvent() {
        super("applocking", "activation", "usage_permission_granted");
    }
}
