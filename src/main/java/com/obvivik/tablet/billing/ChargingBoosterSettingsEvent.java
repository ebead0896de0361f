/*
 * Tracking event for changes to the charging booster settings; it passes two fixed identifiers and
 * the caller's status string to TrackingEvent.
 */
package com.obvivik.tablet.billing;

public class ChargingBoosterSettingsEvent extends TrackingEvent {

    public ChargingBoosterSettingsEvent(String status) {
        super("charging_booster_settings", "behavior_changed", status);
    }
}
