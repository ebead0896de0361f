/*
 * OK-button listener for the activation result dialog: it dismisses the dialog and clears the
 * fragment's resultDialog through the handler's weak reference. It finishes the host activity only
 * when built with finish true.
 */
package com.ixvozo.ui.license;

import android.content.DialogInterface;

/*package*/class ActivationDialogListener implements DialogInterface.OnClickListener {
	final ActivationResultHandler handler;
	final boolean finishOnDismiss;

	ActivationDialogListener(ActivationResultHandler createdHandler,
			boolean finish) {
		handler = createdHandler;
		finishOnDismiss = finish;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		((LicenseEntryFragment) handler.fragmentRef.get()).resultDialog = null;
		// go back to main screen
		if (finishOnDismiss) {
			((LicenseEntryFragment) handler.fragmentRef.get()).getActivity()
					.finish();
		}
	}
}
