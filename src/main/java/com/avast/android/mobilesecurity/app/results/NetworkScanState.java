/*
 * The four looks of the network scan's finished dialog: red when issues were found, green when
 * not, each with or without the VPN offer.
 */
package com.avast.android.mobilesecurity.app.results;

public enum NetworkScanState {
    RED_STATE_VPN_ENABLED,
    RED_STATE_VPN_DISABLED,
    GREEN_STATE_VPN_ENABLED,
    GREEN_STATE_VPN_DISABLED;

    public static NetworkScanState getState(boolean hasIssues, boolean vpnEnabled) {
        if (hasIssues) {
            return vpnEnabled ? RED_STATE_VPN_ENABLED : RED_STATE_VPN_DISABLED;
        }
        return vpnEnabled ? GREEN_STATE_VPN_ENABLED : GREEN_STATE_VPN_DISABLED;
    }

    public boolean isRedState() {
        return this == RED_STATE_VPN_ENABLED || this == RED_STATE_VPN_DISABLED;
    }
}
