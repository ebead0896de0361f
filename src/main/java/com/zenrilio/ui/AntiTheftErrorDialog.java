/*
 * Shows an error alert with a caller-supplied title and message, an error icon and a single OK
 * button. The text survives recreation because it is written to the saved-instance bundle and read
 * back before the base class builds the dialog.
 */
package com.zenrilio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obvivik.resources.ResourceIds;
import com.ixvozo.ui.general.customviews.BaseAlertDialogFragment;

/**
 * Error dialog.
 * This dialog receives the message and the title as parameters.
 */
public class AntiTheftErrorDialog extends BaseAlertDialogFragment {
	private String title = "";
	private String message = "";

	/**
	 * Call this before the dialog is shown, because the base class builds the dialog from getTitle
	 * and getMessage, which return these fields.
	 */
	public void setTitleAndMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	protected String getTitle(Context context) {
		return title;
	}

	@Override
	protected int getTitleIconID(Context context) {
		return ResourceIds.DrawableRes.dialog_icon_error;
	}

	@Override
	protected String getMessage(Context context) {
		return message;
	}

	@Override
	protected String getPositiveText(Context context) {
		return getString(ResourceIds.StringRes.ok);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// A recreated fragment starts with empty fields, so they are restored here before super
		// builds the dialog; getString returns null for a missing key.
		if (savedInstanceState != null) {
			title =  savedInstanceState.getString(KEY_TITLE);
			message = savedInstanceState.getString(KEY_MESSAGE);
		}
		return super.onCreateDialog(savedInstanceState);
	}

	private final static String KEY_TITLE = "key_title";
	private final static String KEY_MESSAGE = "key_message";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(KEY_TITLE, title);
		outState.putString(KEY_MESSAGE, message);
		super.onSaveInstanceState(outState);
	}
}
