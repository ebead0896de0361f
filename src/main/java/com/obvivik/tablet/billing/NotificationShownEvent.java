/*
 * Tracking: the notification named by the tracking label was shown.
 */
package com.obvivik.tablet.billing;

public class NotificationShownEvent extends TrackingEvent {

    public NotificationShownEvent(String trackingLabel) {
        super("notification", "shown", trackingLabel);
    }
}
