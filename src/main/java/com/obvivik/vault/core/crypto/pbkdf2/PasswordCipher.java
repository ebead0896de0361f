/*
 * Encrypts a key with a password (the vault PIN), so the key can be stored and only the right
 * password gets it back.
 */
package com.obvivik.vault.core.crypto.pbkdf2;

import java.security.GeneralSecurityException;

public interface PasswordCipher {

    byte[] generateKey() throws GeneralSecurityException;

    byte[] encrypt(byte[] data, String password) throws GeneralSecurityException;

    /**
     * Throws when the password is not the one the data was encrypted with.
     */
    byte[] decrypt(byte[] data, String password) throws GeneralSecurityException;
}
