package com.obvivik.vault.core.crypto.keystore;

/**
 * The stored master key file is not one the vault wrote (wrong length).
 */
public class InvalidKeyFileException extends Exception {

    public InvalidKeyFileException(String message) {
        super(message);
    }
}
