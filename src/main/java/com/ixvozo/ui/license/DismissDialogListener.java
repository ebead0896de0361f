/*
 * Dialog button listener that dismisses the dialog and sets the fragment's resultDialog to null,
 * so the fragment no longer holds it.
 */
package com.ixvozo.ui.license;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final LicenseEntryFragment fragment;

	DismissDialogListener(LicenseEntryFragment createdFragment) {
		fragment = createdFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.resultDialog = null;
	}
}
