package com.ixvozo.ui.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.license.qrreader.general.CaptureActivity;

/**
 * Base of the screens where the user types (or scans) a licence key. The key goes to the licence
 * feature of the toolkit service (5000/5001, the key in "__SAD", the reply Messenger in "__SAH");
 * the service answers true or false and ActivationResultHandler shows the outcome in resultDialog.
 */
public abstract class LicenseEntryFragment extends Fragment {

	/** Shown while the service checks the key; ActivationResultHandler dismisses it. */
	ProgressDialog progressDialog;
	/** The dialog with the last result; the listeners clear it when it goes away. */
	AlertDialog resultDialog;

	private String lastKey;

	/**
	 * Sends the key to the licence feature and waits for its answer.
	 */
	protected void activate(String key) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		lastKey = key;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		Bundle data = new Bundle();
		data.putString("__SAD", key);
		data.putParcelable("__SAH", new Messenger(new ActivationResultHandler(this)));
		ServiceMessenger.send(activity.getApplicationContext(), 5000, 5001, data);
	}

	/**
	 * Sends the last key again (the retry button and dialog).
	 */
	void retry() {
		if (!TextUtils.isEmpty(lastKey)) {
			activate(lastKey);
		}
	}

	/**
	 * Opens the QR code reader; the key it reads comes back in onActivityResult.
	 */
	void launchBarCodeScanner(int requestCode) {
		startActivityForResult(new Intent(getActivity(), CaptureActivity.class), requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CaptureActivity.SCAN_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
			String key = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
			Logger.trace();
			onKeyScanned(key);
		}
	}

	/**
	 * A key was read from a QR code.
	 */
	protected abstract void onKeyScanned(String key);

	@Override
	public void onDestroyView() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (resultDialog != null) {
			resultDialog.dismiss();
			resultDialog = null;
		}
		super.onDestroyView();
	}
}
