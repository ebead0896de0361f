/*
 * Tracking event for charging booster activation; its third value combines the on/off state with
 * the screen name.
 */
package com.obvivik.tablet.billing;

public class ChargingBoosterActivationEvent extends TrackingEvent {

    public ChargingBoosterActivationEvent(boolean enabled, String screen) {
        super("charging_booster", "activation", buildActivationValue(enabled, screen));
    }

    private static String buildActivationValue(boolean enabled, String screen) {
        // Yields e.g. "enabled:settings"; a null screen appends the text null through string
        // concatenation.
        return (enabled ? "enabled" : "disabled") + ':' + screen;
    }
}
