package com.ixvozo.ui.license;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvozo.ui.general.R;

/**
 * The licence screen of EnterLicenseActivity: a key field, the activate button and the QR reader.
 */
public class EnterLicenseFragment extends LicenseEntryFragment {

	private EditText keyField;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.enter_license_fragment_ixkit, container, false);
		keyField = (EditText) view.findViewById(R.id.license_key_ixkit);
		view.findViewById(R.id.license_activate_ixkit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activate(keyField.getText().toString().trim());
			}
		});
		view.findViewById(R.id.license_scan_qr_ixkit).setOnClickListener(new ScanQrClickListener(this));
		return view;
	}

	@Override
	protected void onKeyScanned(String key) {
		if (key != null) {
			keyField.setText(key);
			activate(key.trim());
		}
	}
}
