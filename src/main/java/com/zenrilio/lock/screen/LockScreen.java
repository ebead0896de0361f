package com.zenrilio.lock.screen;

import com.zenrilio.lock.PasswordVerifier;
import com.zenrilio.lock.view.OrientationView;
import com.obvivik.pincode.verifier.CodeVerifier;

/**
 * Screen that can be locked when running anti-theft.
 * Contains a lock.
 *
 */
public interface LockScreen {

	/**
	 * Returns the view of this screen.
	 * @return view of this screen
	 */
	OrientationView getView();

	/**
	 * Returns the pincode view given to the user to type the password
	 * @return pincode view that can be accessed by password
	 */
	CodeVerifier getPincodeView();

	/**
	 * Forwards a call state.
	 * First communicated to the phone listener.
	 * @param state the state that has been notified on the listener
	 * @param incomingNumber required for some state notification
	 */
	void forwardCallState(int state, String incomingNumber);

	/**
	 * Sets the callback for the lock to unlock the screen.
	 * @param unlockCallback
	 */
	void setUnlockCallback(PasswordVerifier unlockCallback);

	/**
	 * Refreshes this lock.
	 */
	void refresh();
}
