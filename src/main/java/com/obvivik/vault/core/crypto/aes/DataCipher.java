/*
 * Symmetric encryption of data with a key and an IV, whole or as a stream.
 */
package com.obvivik.vault.core.crypto.aes;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

public interface DataCipher {

    byte[] generateKey() throws GeneralSecurityException;

    byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws GeneralSecurityException;

    byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws GeneralSecurityException;

    CipherOutputStream createEncryptingStream(OutputStream outputStream, byte[] key, byte[] iv) throws GeneralSecurityException;

    CipherInputStream createDecryptingStream(InputStream inputStream, byte[] key, byte[] iv) throws GeneralSecurityException;
}
