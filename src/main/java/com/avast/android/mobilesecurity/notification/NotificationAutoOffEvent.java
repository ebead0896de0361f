/*
 * Analytics event, a TrackingEvent, that reports the notification auto-off setting.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.TrackingEvent;

public class NotificationAutoOffEvent extends TrackingEvent {
    public NotificationAutoOffEvent(String integrationStatus) {
        // Category and action are fixed; only the status text changes from one event to the next.
        super("notification", "notification_auto_off", integrationStatus);
    }
}
