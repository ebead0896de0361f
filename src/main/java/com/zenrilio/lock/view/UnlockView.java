package com.zenrilio.lock.view;

import android.widget.FrameLayout;

import com.zenrilio.lock.PasswordVerifier;

/**
 * A view that unlocks the device by passing the entered password to the given unlock callback.
 */
public interface UnlockView extends UnlockScreen {

	FrameLayout getView();

	/**
	 * The views here ignore entered input until this is set.
	 */
	void setUnlockCallback(PasswordVerifier unlockCallback);
}
