/*
 * Tracking: the notification named by the tracking label was failed secondary.
 */
package com.obvivik.tablet.billing;

public class NotificationFailedSecondaryEvent extends TrackingEvent {

    public NotificationFailedSecondaryEvent(String trackingLabel) {
        super("notification", "failed_secondary", trackingLabel);
    }
}
