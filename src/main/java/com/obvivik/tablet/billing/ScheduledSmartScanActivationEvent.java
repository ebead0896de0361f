/*
 * Tracking event for scheduled smart scan activation; it maps the flag to "enabled" or "disabled"
 * next to two fixed identifiers.
 */
package com.obvivik.tablet.billing;

public class ScheduledSmartScanActivationEvent extends TrackingEvent {

    public ScheduledSmartScanActivationEvent(boolean enabled) {
        super( "scheduled_smart_scan", "activation", enabled ? "enabled" : "disabled");
    }
}
