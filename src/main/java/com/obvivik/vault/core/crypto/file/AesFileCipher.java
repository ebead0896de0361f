package com.obvivik.vault.core.crypto.file;

import com.obvivik.vault.core.crypto.aes.AesCbcCipher;
import com.obvivik.vault.core.crypto.aes.DataCipher;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * File type 0: AES-CBC under the vault's master key. Each file starts with its own random 16-byte
 * IV, followed by the encrypted content.
 */
public class AesFileCipher implements FileCipher {

    private static final int IV_LENGTH = 16;

    private final MasterKeyCipher masterKeyCipher;
    private final DataCipher dataCipher = new AesCbcCipher();

    public AesFileCipher(MasterKeyCipher masterKeyCipher) {
        this.masterKeyCipher = masterKeyCipher;
    }

    @Override
    public OutputStream createEncryptingStream(OutputStream out) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        out.write(iv);
        return dataCipher.createEncryptingStream(out, masterKeyCipher.getMasterKey(), iv);
    }

    @Override
    public InputStream createDecryptingStream(InputStream in) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int n = in.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("Vault file too short");
            }
            read += n;
        }
        return dataCipher.createDecryptingStream(in, masterKeyCipher.getMasterKey(), iv);
    }
}
