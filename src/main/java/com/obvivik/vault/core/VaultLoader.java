package com.obvivik.vault.core;

import android.content.Context;

import com.obvivik.vault.core.crypto.CipherProvider;
import com.obvivik.vault.core.crypto.VaultCipherFactory;
import com.obvivik.vault.core.crypto.keystore.InvalidKeyFileException;
import com.obvivik.vault.core.crypto.keystore.MissingKeyException;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;
import com.obvivik.vault.core.crypto.pbkdf2.Pbkdf2AesCipher;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Opens the vault with the PIN: the first open makes the master key, later opens read it back.
 */
public class VaultLoader {

    private final CipherProvider cipherProvider = new VaultCipherFactory();

    public Vault open(Context context, String pin) throws GeneralSecurityException,
            MissingKeyException, InvalidKeyFileException, IOException {
        MasterKeyCipher masterKeyCipher = new MasterKeyCipher(new Pbkdf2AesCipher(),
                cipherProvider.createKeyStorage(context));
        masterKeyCipher.open(pin);
        return new Vault(masterKeyCipher);
    }
}
