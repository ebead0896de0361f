/*
 * Handler that turns an activation result message into a modal alert on the fragment's activity.
 * It holds the fragment weakly and shows nothing once the fragment has no activity. Otherwise it
 * dismisses and clears the fragment's progress dialog, then stores the new alert in resultDialog.
 * ActivationDialogListener, on the OK button, clears that field again and finishes the activity
 * for a pro result.
 */
package com.ixvozo.ui.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.ui.general.DrawableIds;
import com.ixvozo.ui.general.StringResourceIds;

import java.lang.ref.WeakReference;

/*package*/class ActivationResultHandler extends Handler {
	WeakReference fragmentRef;

	ActivationResultHandler(LicenseEntryFragment createdFragment) {
		fragmentRef = new WeakReference(createdFragment);
	}

	@Override
	public void handleMessage(Message msg) {
		Activity attachedActivity = ((LicenseEntryFragment) fragmentRef.get())
				.getActivity();
		if (null == attachedActivity) {
			return;
		}

		// msg.obj must be a Boolean saying whether activation gave a pro license; it picks both
		// the text and whether OK closes the screen.
		boolean isProLicense = (Boolean) msg.obj;
		// request returned, stop progress
		if (((LicenseEntryFragment) fragmentRef.get()).progressDialog != null) {
			((LicenseEntryFragment) fragmentRef.get()).progressDialog.dismiss();
			((LicenseEntryFragment) fragmentRef.get()).progressDialog = null;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity);
		builder.setTitle(attachedActivity
				.getString(StringResourceIds.license_activation_block_title));
		builder.setIcon(DrawableIds.dlg_ic_license);
		// decide what message to show
		String messageToShow;
		if (isProLicense) {
			messageToShow = attachedActivity
					.getString(StringResourceIds.license_activation_licensed_pro_toast);
		} else {
			messageToShow = attachedActivity
					.getString(StringResourceIds.license_invalid_title);
		}

		builder.setMessage(messageToShow);
		builder.setPositiveButton(
				attachedActivity.getString(StringResourceIds.ok),
				new ActivationDialogListener(this, isProLicense));
		((LicenseEntryFragment) fragmentRef.get()).resultDialog = builder.create();
		((LicenseEntryFragment) fragmentRef.get()).resultDialog
				.setCanceledOnTouchOutside(false);
		((LicenseEntryFragment) fragmentRef.get()).resultDialog.show();
	}
}
