/*
 * VPN activity event whose detail depends on whether a license is held; the first constructor
 * appends the location to "viewed" with no separator, so "_home" gives "viewed_home".
 */
package com.obvivik.tablet.billing;

public class VpnLicenseViewedEvent extends TrackingEvent {

	public VpnLicenseViewedEvent(String vpnLicenseLocation, boolean hasVpnLicense) {
		super("vpn_activity", "viewed" + vpnLicenseLocation, hasVpnLicense ? "with_vpn_license" : "no_vpn_license");
	}

	public VpnLicenseViewedEvent(boolean hasVpnLicense, String action) {
		super("vpn_activity", action, hasVpnLicense ? "with_vpn_license" : "no_vpn_license");
	}
}
