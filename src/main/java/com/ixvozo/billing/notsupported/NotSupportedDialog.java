/*
 * Shows a dialog telling the user that billing is not supported, with a close button that
 * dismisses it. onCreateDialog titles the dialog the base class creates and stops outside taps
 * from cancelling it, and onCreateView inflates the layout that fills it.
 */
package com.ixvozo.billing.notsupported;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvozo.billing.R;

public class NotSupportedDialog extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstance){
			Dialog dialog = super.onCreateDialog(savedInstance);
			// Taps outside do nothing, so the close button or the back key are the ways out.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setTitle(R.string.billing_not_supported_top);
			return dialog;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View result = inflater.inflate(R.layout.billing_not_supported, container);
			Button btnClose = (Button) result.findViewById(R.id.buttonClose);
			btnClose.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// dismiss removes the fragment as well as hiding its dialog.
					dismiss();
				}
			});
			return result;
		}
}
