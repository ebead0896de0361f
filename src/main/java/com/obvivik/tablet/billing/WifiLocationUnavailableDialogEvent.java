/*
 * Tracks the Wi-Fi scan location-unavailable dialog, with detail "opened" when the positive button
 * was clicked and "dismissed" otherwise.
 */
package com.obvivik.tablet.billing;

public class WifiLocationUnavailableDialogEvent extends TrackingEvent {

    public WifiLocationUnavailableDialogEvent(boolean positiveButtonClicked) {
        super("wifi_scan", "location_unavailable_dialog", positiveButtonClicked ? "opened" : "dismissed");
    }
}
