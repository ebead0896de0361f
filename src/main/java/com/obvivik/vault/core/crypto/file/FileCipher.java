package com.obvivik.vault.core.crypto.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/**
 * Encrypts the content of a vault file while it is written and decrypts it while it is read.
 */
public interface FileCipher {

    OutputStream createEncryptingStream(OutputStream out) throws GeneralSecurityException, IOException;

    InputStream createDecryptingStream(InputStream in) throws GeneralSecurityException, IOException;
}
