package com.obvivik.vault.core.crypto.pbkdf2;

import com.obvivik.vault.core.crypto.keystore.InvalidKeyFileException;
import com.obvivik.vault.core.crypto.keystore.KeyStorage;
import com.obvivik.vault.core.crypto.keystore.MissingKeyException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * The vault's master key: made once, stored only encrypted under the vault PIN (PasswordCipher)
 * and held in memory while the vault is open.
 */
public class MasterKeyCipher {

    private final PasswordCipher passwordCipher;
    private final KeyStorage keyStorage;
    private byte[] masterKey;

    public MasterKeyCipher(PasswordCipher passwordCipher, KeyStorage keyStorage) {
        this.passwordCipher = passwordCipher;
        this.keyStorage = keyStorage;
    }

    /**
     * Reads the stored key with the PIN, or makes and stores a new one when there is none yet.
     * A wrong PIN throws GeneralSecurityException.
     */
    public void open(String pin) throws GeneralSecurityException, MissingKeyException,
            InvalidKeyFileException, IOException {
        if (keyStorage.hasKey()) {
            masterKey = decryptStoredKey(pin);
        } else {
            masterKey = passwordCipher.generateKey();
            keyStorage.writeKey(passwordCipher.encrypt(masterKey, pin));
        }
    }

    /**
     * Stores the open key again, encrypted under the new PIN.
     */
    public void changePassword(String newPin) throws GeneralSecurityException, IOException {
        keyStorage.writeKey(passwordCipher.encrypt(getMasterKey(), newPin));
    }

    /**
     * Throws GeneralSecurityException unless the stored key opens with the PIN.
     */
    public void verify(String pin) throws GeneralSecurityException, MissingKeyException,
            InvalidKeyFileException, IOException {
        byte[] stored = decryptStoredKey(pin);
        if (masterKey != null && !Arrays.equals(stored, masterKey)) {
            throw new GeneralSecurityException("Stored vault key does not match the open one");
        }
    }

    public byte[] getMasterKey() throws GeneralSecurityException {
        if (masterKey == null) {
            throw new GeneralSecurityException("Vault is closed");
        }
        return masterKey;
    }

    public void clear() {
        if (masterKey != null) {
            Arrays.fill(masterKey, (byte) 0);
            masterKey = null;
        }
    }

    private byte[] decryptStoredKey(String pin) throws GeneralSecurityException, MissingKeyException,
            InvalidKeyFileException, IOException {
        return passwordCipher.decrypt(keyStorage.readKey(), pin);
    }
}
