/*
 * Callback that receives the new q value whenever license info changes.
 */
package com.obvivik.tablet.billing;

public interface LicenseInfoListener {
	void onLicenseInfoChanged(com.avast.android.billing.q info);
}
