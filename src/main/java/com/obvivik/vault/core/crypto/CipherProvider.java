package com.obvivik.vault.core.crypto;

import android.content.Context;

import com.obvivik.vault.core.crypto.file.FileCipher;
import com.obvivik.vault.core.crypto.keystore.KeyStorage;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;

import java.security.GeneralSecurityException;

/**
 * Makes the vault's key storage and the cipher for one type of vault file.
 */
public interface CipherProvider {

    KeyStorage createKeyStorage(Context context);

    FileCipher createFileCipher(int fileType, MasterKeyCipher pbkdf2Cipher) throws GeneralSecurityException;
}
