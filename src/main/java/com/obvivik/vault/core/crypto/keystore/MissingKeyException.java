package com.obvivik.vault.core.crypto.keystore;

/**
 * The vault has no stored master key.
 */
public class MissingKeyException extends Exception {

    public MissingKeyException(String message) {
        super(message);
    }
}
