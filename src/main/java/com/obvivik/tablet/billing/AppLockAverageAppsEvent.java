/*
 * Reports the average number of locked apps as a numeric value, with a null detail.
 */
package com.obvivik.tablet.billing;

public class AppLockAverageAppsEvent extends TrackingEvent {

    public AppLockAverageAppsEvent(long avg_apps) {
        super("applocking", "average_apps_locked", null, avg_apps);
    }
}
