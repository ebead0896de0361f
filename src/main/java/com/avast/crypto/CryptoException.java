/*
 * Checked exception that carries a lower-level exception as its cause.
 */
package com.avast.crypto;

public class CryptoException extends Exception {

	public CryptoException(Exception e) {
		super(e);
	}
}
