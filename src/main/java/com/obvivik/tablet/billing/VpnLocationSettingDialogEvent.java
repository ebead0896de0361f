/*
 * VPN location-setting dialog event that can only be built through the three static creators,
 * because the constructor is private; each creator fixes one detail: "shown", "settings_tapped" or
 * "dismissed". All share "vpn_activity" and the "location_setting_dialog" action.
 */
package com.obvivik.tablet.billing;

public class VpnLocationSettingDialogEvent extends TrackingEvent {

    private VpnLocationSettingDialogEvent(String action) {
        super("vpn_activity", "location_setting_dialog", action);
    }

    public static VpnLocationSettingDialogEvent createShown() {
        return new VpnLocationSettingDialogEvent("shown");
    }

    public static VpnLocationSettingDialogEvent createSettingsTapped() {
        return new VpnLocationSettingDialogEvent("settings_tapped");
    }

    public static VpnLocationSettingDialogEvent createDismissed() {
        return new VpnLocationSettingDialogEvent("dismissed");
    }
}
