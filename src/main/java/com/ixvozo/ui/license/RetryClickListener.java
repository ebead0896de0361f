/*
 * Button listener that passes every click to the fragment's retry method.
 */
package com.ixvozo.ui.license;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final LicenseEntryFragment fragment;

	RetryClickListener(LicenseEntryFragment createdFragment) {
		fragment = createdFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.retry();
	}
}
