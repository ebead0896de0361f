package com.obvivik.vault.core;

import com.obvivik.vault.core.crypto.keystore.InvalidKeyFileException;
import com.obvivik.vault.core.crypto.keystore.MissingKeyException;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * An open vault: its master key is in memory until close. The service keeps it open while a
 * client is bound (setKeepOpen) and closes it when no file operation is left.
 */
public class Vault {

    private final MasterKeyCipher masterKeyCipher;
    private boolean keepOpen = true;
    private int finished;
    private int inProgress;

    Vault(MasterKeyCipher masterKeyCipher) {
        this.masterKeyCipher = masterKeyCipher;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public synchronized void getProgress(ProgressCallback callback) {
        callback.onProgress(finished, inProgress);
    }

    public void close() {
        masterKeyCipher.clear();
    }

    /**
     * The vault PIN changed: the master key is stored again under the new one.
     */
    public void updatePassword(String pin) throws GeneralSecurityException, IOException {
        masterKeyCipher.changePassword(pin);
    }

    public void verifyPassword(String pin) throws GeneralSecurityException, MissingKeyException,
            InvalidKeyFileException, IOException {
        masterKeyCipher.verify(pin);
    }
}
