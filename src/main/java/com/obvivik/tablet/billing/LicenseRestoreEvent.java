/*
 * Tracking events for the stages of a license restore, built by three factories. The successful
 * stage is recorded as "success", not "successful".
 */
package com.obvivik.tablet.billing;

public class LicenseRestoreEvent extends TrackingEvent {

	protected LicenseRestoreEvent(String status) {
		super("license_restore", status);
	}

	public static LicenseRestoreEvent createStarted() {
		return new LicenseRestoreEvent("started");
	}

	public static LicenseRestoreEvent createSuccessful() {
		return new LicenseRestoreEvent("success");
	}

	public static LicenseRestoreEvent createFailed() {
		return new LicenseRestoreEvent("failed");
	}
}
