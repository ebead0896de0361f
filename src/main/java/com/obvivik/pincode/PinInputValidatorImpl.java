/*
 * Checks pins for a two-entry create flow and keeps state in the shared PinStorage singleton.
 * acceptNewPin stores a four-character pin as pending. verifyPin later saves a pin as the real one
 * only if it equals that pending value.
 */
package com.obvivik.pincode;

import android.content.Context;

/**
 * Implementation of PinInputValidator. 
 * 
 */
public class PinInputValidatorImpl implements PinInputValidator {
	
	private Context appContext;

	public PinInputValidatorImpl(Context context) {
		appContext = context.getApplicationContext();
	}

	private boolean isValidPinLength(String pin) {
		// Only the length is checked here, so "12345" fails and "abcd" passes; a null pin throws
		// NullPointerException.
		return pin.length() == 4;
	}

	private boolean matchesStoredPin(String pin) {
		return pin.equals(PinStorage.getInstance(appContext).getPendingPin());
	}
	
	/**
	 * Save pin as pending and return true in case of valid pin.
	 */
	@Override
	public boolean acceptNewPin(String pin) {
		if (isValidPinLength(pin)) {
			PinStorage.getInstance(appContext).setPendingPin(pin);
			return true;
		}
		return false;
	}
	
	@Override
	public boolean verifyPin(String pin) {
		if (matchesStoredPin(pin)) {
			PinStorage.getInstance(appContext).setPin(pin);
			return true;
		}
		return false;
	}

}
