/*
 * Wi-Fi scan popup event for a disabled VPN; isLoggable returns false for "popup_show" and
 * "popup_dismissed" actions.
 */
package com.obvivik.tablet.billing;

public class WifiScanVpnDisabledPopupEvent extends TrackingEvent {
    public WifiScanVpnDisabledPopupEvent(String action) {
        super("popup", action, "wifiscan_disabled_vpn");
    }

    @Override
    public boolean isLoggable() {
        return !("popup_show".equals(getAction())) && !("popup_dismissed".equals(getAction()));
    }
}
