/*
 * VPN location-permission dialog event with a private constructor, so instances come only from the
 * three creators, which set the detail to "shown", "grant_tapped" or "dismissed". All share
 * "vpn_activity" and the "location_permission_dialog" action.
 */
package com.obvivik.tablet.billing;

public class VpnLocationPermissionDialogEvent extends TrackingEvent {

    private VpnLocationPermissionDialogEvent(String action) {
        super("vpn_activity", "location_permission_dialog", action);
    }

    public static VpnLocationPermissionDialogEvent createShown() {
        return new VpnLocationPermissionDialogEvent("shown");
    }

    public static VpnLocationPermissionDialogEvent createGrantTapped() {
        return new VpnLocationPermissionDialogEvent("grant_tapped");
    }

    public static VpnLocationPermissionDialogEvent createDismissed() {
        return new VpnLocationPermissionDialogEvent("dismissed");
    }
}
