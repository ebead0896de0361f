package com.obvivik.vault.core.crypto.keystore;

import java.io.IOException;

/**
 * Keeps the vault's master key, encrypted under the vault PIN.
 */
public interface KeyStorage {

    boolean hasKey();

    byte[] readKey() throws MissingKeyException, InvalidKeyFileException, IOException;

    void writeKey(byte[] encryptedKey) throws IOException;
}
