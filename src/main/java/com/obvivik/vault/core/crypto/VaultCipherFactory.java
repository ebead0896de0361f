/*
 * Supplies the vault's key storage and file ciphers. Key storage is a DefaultKeyStorage on the
 * given context, and the file cipher is chosen by a numeric file type.
 */
package com.obvivik.vault.core.crypto;

import android.content.Context;

import com.obvivik.vault.core.crypto.file.AesFileCipher;
import com.obvivik.vault.core.crypto.file.FileCipher;
import com.obvivik.vault.core.crypto.keystore.DefaultKeyStorage;
import com.obvivik.vault.core.crypto.keystore.KeyStorage;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;

import java.security.GeneralSecurityException;

public class VaultCipherFactory implements CipherProvider {
    @Override
    public KeyStorage createKeyStorage(Context context) {
        return new DefaultKeyStorage(context);
    }

    @Override
    public FileCipher createFileCipher(int fileType, MasterKeyCipher pbkdf2Cipher)
            throws GeneralSecurityException {
        // Only type 0 is supported and returns an AesFileCipher over the given master key cipher.
        // Any other value, such as 1, throws GeneralSecurityException naming that type.
        switch (fileType) {
            case 0:
                return new AesFileCipher(pbkdf2Cipher);
            default:
                throw new GeneralSecurityException("Not supported file type: " + fileType);
        }
    }
}
