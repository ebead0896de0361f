/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.avast.crypto;

public class InvalidPayloadException extends Exception {

	public InvalidPayloadException(Exception e) {
		super(e);
	}

	public InvalidPayloadException(String message) {
		super(message);
	}
}
