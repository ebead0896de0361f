/*
 * Smart-scan completion event: the action separates UI scans from scheduled ones, and the detail
 * separates "scan_finished" from "scan_failed".
 */
package com.obvivik.tablet.billing;

public class SmartScanFinishedEvent extends TrackingEvent {

    public SmartScanFinishedEvent(boolean uiScan, boolean success) {
        super("smart_scan", uiScan ? "ui_scan_finished" : "scheduled_scan_finished",
                success ? "scan_finished" : "scan_failed", null, false);
    }
}
