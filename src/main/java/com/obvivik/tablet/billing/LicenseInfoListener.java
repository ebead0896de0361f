/*
 * Callback that receives the new LicenseInfo2 value whenever license info changes.
 */
package com.obvivik.tablet.billing;

public interface LicenseInfoListener {
	void onLicenseInfoChanged(com.avast.android.billing.LicenseInfo2 info);
}
