/*
 * Button listener that asks the given license entry fragment to start the barcode scanner, passing
 * CaptureActivity.SCAN_REQUEST as the request code.
 */
package com.ixvozo.ui.license;

import android.view.View;

import com.ixvozo.ui.license.qrreader.general.CaptureActivity;

class ScanQrClickListener implements View.OnClickListener {
	final LicenseEntryFragment fragment;

	ScanQrClickListener(LicenseEntryFragment createdFragment) {
		fragment = createdFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.launchBarCodeScanner(CaptureActivity.SCAN_REQUEST);
	}
}
