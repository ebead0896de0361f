/*
 * Fixed Wi-Fi scan event for a tap on the connect-to-Wi-Fi button.
 */
package com.obvivik.tablet.billing;

public class WifiConnectButtonEvent extends TrackingEvent {

    public WifiConnectButtonEvent() {
        super("wifi_scan", "button_tapped", "connect_to_wifi");
    }
}
