/*
 * Smart-scan start event: the action separates UI scans from scheduled ones, and the detail
 * separates "first_scan" from "manual_scan".
 */
package com.obvivik.tablet.billing;

public class SmartScanStartedEvent extends TrackingEvent {

    public SmartScanStartedEvent(boolean uiScan, boolean firstScan) {
        super("smart_scan", uiScan ? "ui_scan_started" : "scheduled_scan_started",
                firstScan ? "first_scan" : "manual_scan");
    }
}
