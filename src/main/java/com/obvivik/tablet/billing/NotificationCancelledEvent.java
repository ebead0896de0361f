/*
 * Tracking: the notification named by the tracking label was cancelled.
 */
package com.obvivik.tablet.billing;

public class NotificationCancelledEvent extends TrackingEvent {

    public NotificationCancelledEvent(String trackingLabel) {
        super("notification", "cancelled", trackingLabel);
    }
}
