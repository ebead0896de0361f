/*
 * Tracking event for the charging booster notification setting; it maps the flag to "enabled" or
 * "disabled" and uses TrackingEvent's two-argument constructor.
 */
package com.obvivik.tablet.billing;

public class ChargingBoosterNotificationSettingsEvent extends TrackingEvent {

    public ChargingBoosterNotificationSettingsEvent(boolean notificationEnabled) {
        super("charging_booster_notification_settings", notificationEnabled ? "enabled" : "disabled");
    }
}
