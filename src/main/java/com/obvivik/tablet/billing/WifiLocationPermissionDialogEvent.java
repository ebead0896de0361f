/*
 * Tracks the Wi-Fi scan location-permission dialog, with detail "grant_tapped" on the positive
 * button and "dismissed" otherwise.
 */
package com.obvivik.tablet.billing;

public class WifiLocationPermissionDialogEvent extends TrackingEvent {

    public WifiLocationPermissionDialogEvent(boolean positiveButtonClicked) {
        super("wifi_scan", "location_permission_dialog", positiveButtonClicked ? "grant_tapped" : "dismissed");
    }
}
