package com.ixvozo.ui.general.components;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.ixvozo.ui.general.customviews.BaseAlertDialogFragment;

/**
 * A simple custom wait dialog fragment that displays a loading circle.
 * 
 */
public class WaitDialogFragment extends BaseAlertDialogFragment {

	/**
	 * The dialog tag.
	 */
	public static final String TAG = "CustomWaitDialogFragment";

	/*
	 ************************************************************************************************
	 * MEMBERS
	 ************************************************************************************************
	 */
	private boolean	shouldDismissWithStateLoss	= false;
	/**
	 * Set while detached so the dismissal is retried in onStart().
	 */
	private boolean	shouldDismiss			= false;

	/*
	 ************************************************************************************************
	 * PUBLIC
	 ************************************************************************************************
	 */
	/**
	 * Dismisses the dialog now if attached to an activity, otherwise at the next onStart().
	 */
	@Override
	@Deprecated
	public void dismiss() {
		// Without an activity the dismissal is deferred to the next onStart(). The flag is cleared
		// only once dismissal actually runs.
		if (getActivity() != null) {
			super.dismiss();
			shouldDismiss = false;
		} else {
			shouldDismiss = true;
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		if (getActivity() != null) {
			super.dismissAllowingStateLoss();
			shouldDismissWithStateLoss = false;
		} else {
			shouldDismissWithStateLoss = true;
		}
	}

	/*
	 ************************************************************************************************
	 * PROTECTED
	 ************************************************************************************************
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, so the pending-dismiss flags survive recreation.
		setRetainInstance(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Built with the fragment's theme, so setStyle() settings apply.
		return new Dialog(getActivity(), getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ProgressBar progress = new ProgressBar(getActivity());
		Dialog dialog = getDialog();
		// Requested here, before the returned view becomes the dialog's content, which the
		// window-feature request requires.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return progress;
	}

	/**
	 * Clears the dismiss listener of a retained dialog before its view is destroyed.
	 */
	@Override
	public void onDestroyView() {
		// Otherwise the retained dialog's teardown on a configuration change reports a dismiss and
		// the fragment is removed.
		if (getDialog() != null && getRetainInstance()) getDialog().setOnDismissListener(null);
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		/*
		 * this to support dismissing a dialog without state loss and still do it if needed at the
		 * next onStart call. Think of a dialog that might cause dismiss at the middle of certain
		 * action processing thread.
		 */
		if (shouldDismiss)
			dismiss();
		else if (shouldDismissWithStateLoss) dismissAllowingStateLoss();
	}
}
