package com.obvivik.pincode;

/**
 * Validates pins entered while creating a pin.
 * 
 */
public interface PinInputValidator {
	
	/**
	 * Accept new pin. 
	 * 
	 * @param pin
	 * @return true in case pin was accepted.
	 */
	boolean acceptNewPin(String pin);
	
	/**
	 * Verify pin against the pending pin and save it on match. 
	 * 
	 * @param pin
	 * @return true in case pin matches the pending pin.
	 */
	boolean verifyPin(String pin);
	
}
