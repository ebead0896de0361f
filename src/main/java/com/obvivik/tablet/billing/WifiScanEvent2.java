/*
 * Tracking event in the wifi_scan category with a caller-supplied action and label.
 */
package com.obvivik.tablet.billing;

public class WifiScanEvent2 extends TrackingEvent {

    public WifiScanEvent2(final String action, final String label) {
        super("wifi_scan", action, label);
    }
}
