/*
 * Always reports action scan_started under wifi_scan and moves the caller's action, possibly
 * extended with a failure detail, into the label position.
 */
package com.obvivik.tablet.billing;

/**
 * Tracks a started Wi-Fi scan; a failed scan is labeled with its failure reason.
 */
public class WifiScanStartedEvent extends TrackingEvent {

    public WifiScanStartedEvent(final String action, final int failureReason) {
        super("wifi_scan",
                "scan_started",
                scanFailureDetail(action, failureReason),
                null,
                false);
    }

    private static String scanFailureDetail(final String action, final int failureReason) {
        // The match ignores case but keeps the caller's spelling, e.g. ("SCAN_FAILED", 4) gives
        // "SCAN_FAILED:vpn_connected". Reasons other than 2, 4 and 5 give ":unknown".
        if ("scan_failed".equalsIgnoreCase(action)) {
            final String detail;
            switch (failureReason) {
                case 2:
                    detail = "network_disconnected";
                    break;
                case 4:
                    detail = "vpn_connected";
                    break;
                case 5:
                    detail = "mac_address_unavailable";
                    break;
                default:
                    detail = "unknown";
                    break;
            }
            return action + ":" + detail;
        } else {
            // Any other action is passed through unchanged, and failureReason is ignored.
            return action;
        }
    }
}
