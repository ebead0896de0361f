/*
 * Progress dialog for the help screen. When the user cancels it, it tells its owner fragment, but
 * only if that owner is a HelpFragment.
 */
package com.ixvozo.ui.general.help;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.dialog.BaseDialogFragment;

public class HelpProgressDialogFragment extends BaseDialogFragment {
	/**
	 * The value getFragmentTag returns for this dialog.
	 */
	private static final String	TAG	= "HelpProgressDialogFragment";
	
	@Override
	protected String getFragmentTag() {
		return HelpProgressDialogFragment.TAG;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		
		Fragment commonFragment = getOwnerFragment();
		// let the owning help fragment know the progress dialog was cancelled
		if (commonFragment != null && commonFragment instanceof HelpFragment) {
			((HelpFragment) commonFragment).onProgressDialogCancelled();
		}
	}
	
	@Override
	protected int getTitleResId() {
		return R.string.ias_progress_dialog_title;
	}
	
}
