package com.zenrilio.lock;

/**
 * Password verification component.
 * Later contains a enumeration of possible results of the verification.
 *
 */
public interface PasswordVerifier {
	/**
	 * Verifies the provided password.
	 * 
	 * @param password the password to verify
	 * @return result of the verification
	 */
	VerifyResult verifyPassword(String password);
	
	/**
	 * The only two outcomes verifyPassword returns.
	 */
	enum VerifyResult {UNLOCKED, ERROR_WRONG_PASSWORD }
}
