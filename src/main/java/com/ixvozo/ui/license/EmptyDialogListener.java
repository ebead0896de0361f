/*
 * Dialog button listener whose click performs no action of its own; any closing is left to the
 * dialog.
 */
package com.ixvozo.ui.license;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
	final LicenseEntryFragment fragment;

	EmptyDialogListener(LicenseEntryFragment createdFragment) {
		fragment = createdFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do here
	}
}
