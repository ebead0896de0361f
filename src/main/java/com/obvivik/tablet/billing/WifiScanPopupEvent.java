/*
 * Wi-Fi scan popup event with detail "wifiscan_issue" or "wifiscan_noissue" from the flag;
 * isLoggable is false for "popup_show" and "popup_dismissed".
 */
package com.obvivik.tablet.billing;

public class WifiScanPopupEvent extends TrackingEvent {
    public WifiScanPopupEvent(boolean securityIssue, String action) {
        super("popup", action, securityIssue ? "wifiscan_issue" : "wifiscan_noissue");
    }

    @Override
    public boolean isLoggable() {
        return !("popup_show".equals(getAction())) && !("popup_dismissed".equals(getAction()));
    }
}
