package com.ixvozo.ui.general.dialogs;

import android.os.Bundle;

public class SimpleAlertDialogFragment extends BaseAlertDialogFragment {

	@Override
	protected String getDialogTag() {
		// A fixed tag, so every instance of this fragment shares the same tag.
		return "BaseAlertDialogFragment";
	}

	/**
	 * The dialog's texts are kept in its arguments, so a dialog rebuilt after a restore shows them
	 * again.
	 */
	private Bundle texts() {
		if (getArguments() == null) {
			setArguments(new Bundle());
		}
		return getArguments();
	}

	/** The tag of the screen that opened the dialog (it is told of the dialog's buttons). */
	public void setCallerTag(String callerTag) {
		texts().putString("caller_tag", callerTag);
	}

	public void setTitle(int titleResId) {
		texts().putInt("title", titleResId);
	}

	public void setMessage(String message) {
		texts().putString("message", message);
	}

	public void setPositiveButton(int textResId) {
		texts().putInt("positive", textResId);
	}

	@Override
	public String getTitle() {
		int title = texts().getInt("title", 0);
		return title != 0 && getActivity() != null ? getActivity().getString(title) : null;
	}

	@Override
	public String getMessage() {
		return texts().getString("message");
	}

	@Override
	public int getPositiveButton() {
		return texts().getInt("positive", 0);
	}
}
