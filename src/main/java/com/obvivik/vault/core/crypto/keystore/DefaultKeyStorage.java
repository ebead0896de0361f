package com.obvivik.vault.core.crypto.keystore;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The encrypted master key in the file vault/master.key of the app's files directory. The key is
 * the 80-byte block of Pbkdf2AesCipher (IV, encrypted hash, encrypted key).
 */
public class DefaultKeyStorage implements KeyStorage {

    static final int KEY_FILE_LENGTH = 80;

    private final File keyFile;

    public DefaultKeyStorage(Context context) {
        keyFile = new File(new File(context.getFilesDir(), "vault"), "master.key");
    }

    @Override
    public boolean hasKey() {
        return keyFile.isFile();
    }

    @Override
    public byte[] readKey() throws MissingKeyException, InvalidKeyFileException, IOException {
        if (!hasKey()) {
            throw new MissingKeyException("No vault key in " + keyFile);
        }
        if (keyFile.length() != KEY_FILE_LENGTH) {
            throw new InvalidKeyFileException("Vault key file has " + keyFile.length() + " bytes");
        }
        byte[] data = new byte[KEY_FILE_LENGTH];
        InputStream in = new FileInputStream(keyFile);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    throw new InvalidKeyFileException("Vault key file ended early");
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    @Override
    public void writeKey(byte[] encryptedKey) throws IOException {
        File dir = keyFile.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        OutputStream out = new FileOutputStream(keyFile);
        try {
            out.write(encryptedKey);
        } finally {
            out.close();
        }
    }
}
