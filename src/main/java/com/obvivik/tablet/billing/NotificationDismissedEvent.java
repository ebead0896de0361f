/*
 * Tracking: the notification named by the tracking label was dismissed.
 */
package com.obvivik.tablet.billing;

public class NotificationDismissedEvent extends TrackingEvent {

    public NotificationDismissedEvent(String trackingLabel) {
        super("notification", "dismissed", trackingLabel);
    }
}
