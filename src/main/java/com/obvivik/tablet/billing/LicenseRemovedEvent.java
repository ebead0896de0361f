/*
 * Fixed tracking event for a removed license, always built with "success".
 */
package com.obvivik.tablet.billing;

public class LicenseRemovedEvent extends TrackingEvent {

	public LicenseRemovedEvent() {
		super("license_removed", "success");
	}
}
