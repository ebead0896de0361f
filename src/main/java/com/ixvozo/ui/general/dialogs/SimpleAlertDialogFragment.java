package com.ixvozo.ui.general.dialogs;

public class SimpleAlertDialogFragment extends BaseAlertDialogFragment {

	@Override
	protected String getDialogTag() {
		// A fixed tag, so every instance of this fragment shares the same tag.
		return "BaseAlertDialogFragment";
	}
}
