/*
 * Builds a progress dialog's content view: it inflates a layout and shows the message that a
 * subclass picks through getMessageId.
 */
package com.ixvozo.ui.general.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.ui.general.R;

public abstract class ProgressDialogFragment extends BaseAlertDialogFragment {
	
	@Override
	public View createContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.alert_dialog_progress, null);
		TextView messageView = (TextView) view.findViewById(R.id.text);
		// The int overload of setText treats the value as a string resource ID, so getMessageId
		// must return a valid one.
		messageView.setText(getMessageId());
		return view;
	}
	
	protected abstract int getMessageId();
	
}
