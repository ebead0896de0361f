/*
 * Tracking event under "license"; create passes the product, and the constructor prefixes it with
 * "schema:".
 */
package com.obvivik.tablet.billing;

public class LicenseChangeEvent extends TrackingEvent {

	protected LicenseChangeEvent(String category, String action) {
		super("license", category, "schema:" + action);
	}

	public static LicenseChangeEvent create(String product) {
		return new LicenseChangeEvent("license_change", product);
	}
}
