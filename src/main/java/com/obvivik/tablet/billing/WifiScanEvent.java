/*
 * General Wi-Fi scan event in which the caller chooses both the action and the detail.
 */
package com.obvivik.tablet.billing;

public class WifiScanEvent extends TrackingEvent {

    public WifiScanEvent(String category, String action) {
        super("wifi_scan", category, action);
    }
}
