/*
 * Dialog button listener that calls retry on the license entry fragment whenever its button is
 * clicked.
 */
package com.ixvozo.ui.license;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
	final LicenseEntryFragment fragment;

	RetryDialogListener(LicenseEntryFragment createdFragment) {
		fragment = createdFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.retry();
	}
}
