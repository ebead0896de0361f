package com.obvivik.pincode.recovery;

import android.view.View;

public interface RecoveryButton extends View.OnClickListener {

	/**
	 * Get the label for the button.
	 * 
	 * @return label to be used in the button
	 */
	public String getLabel();
}
