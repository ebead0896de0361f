package com.ixvozo.ui.general.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A no-frame dialog that holds a progress bar to be used as indication for a long background
 * process.<br/>
 * This dialog is cancelable.
 * 
 */
public class ProgressDialog extends Dialog {
	/*
	 ************************************************************************************************
	 * CODE
	 ************************************************************************************************
	 */
	/**
	 * Constructs a ProgressDialog that uses the default indeterminate progress ProgressBar.
	 * 
	 * @param context the Context the Dialog is to run in
	 */
	public ProgressDialog(Context context) {
		// Theme 0 makes Dialog use the default dialog theme.
		this(context, 0);
	}

	/**
	 * Constructs a ProgressDialog that uses the default indeterminate progress ProgressBar.
	 * 
	 * @param context the Context the Dialog is to run in
	 * @param theme style to apply to Dialog
	 */
	public ProgressDialog(Context context, int theme) {
		super(context, theme);
		setup(true);
	}

	/**
	 * Sets this progress dialog components
	 * 
	 * @param cancelable whether to enable cancel upon back presses
	 */
	private void setup(boolean cancelable) {
		ProgressBar progress = new ProgressBar(getContext());
		// Must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Transparent so only the spinner is visible, with no frame around it.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(progress);
		// Back cancels the dialog, but touches outside it do not.
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);
	}
}
