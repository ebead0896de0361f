/*
 * Tracking: the notification named by the tracking label was tapped.
 */
package com.obvivik.tablet.billing;

public class NotificationTappedEvent extends TrackingEvent {

    public NotificationTappedEvent(String trackingLabel) {
        super("notification", "tapped", trackingLabel);
    }
}
