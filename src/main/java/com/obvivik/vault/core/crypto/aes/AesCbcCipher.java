package com.obvivik.vault.core.crypto.aes;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcCipher implements DataCipher {

    @Override
    public byte[] generateKey() throws GeneralSecurityException {
        // Create an instance of Keygenerator using aes algorithm
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // Define number of bits in the key and
        // algorithm implementation to use for random number generation
        kgen.init (128, SecureRandom.getInstance ("SHA1PRNG"));
        // Generate a key
        SecretKey skey = kgen.generateKey();
        // Get the byte array representation of the key obtained
        return skey.getEncoded();
    }

    @Override
    public byte[] encrypt(byte[] data, byte[] aesKey, byte[] iv) throws GeneralSecurityException {
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Initialize the cipher with the algorithm aes, mode CBC (Cipher Block chaining) and the BC provider
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding","BC");

        // Initialize the cipher in encryption mode (ENCRYPT_MODE) with the key and initialization vector (IV)
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

        // Encrypt the data
        return cipher.doFinal(data);
    }

    @Override
    public CipherOutputStream createEncryptingStream(OutputStream outputStream, byte[] aesKey, byte[] iv) throws GeneralSecurityException {
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Initialize the cipher with the algorithm aes, mode CBC (Cipher Block chaining) and the BC provider
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding","BC");

        // Initialize the cipher in encryption mode (ENCRYPT_MODE) with the key and initialization vector (IV)
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

        // Wrap the stream so that written data gets encrypted
        return new CipherOutputStream(outputStream, cipher);
    }

    @Override
    public CipherInputStream createDecryptingStream(InputStream inputStream, byte[] aesKey, byte[] iv) throws GeneralSecurityException {
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Initialize the cipher with the algorithm aes, mode CBC (Cipher Block chaining) and the BC provider
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding","BC");

        // Initialize the cipher in decryption mode (DECRYPT_MODE) with the key and initialization vector (IV)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

        // Wrap the stream so that read data gets decrypted
        return new CipherInputStream(inputStream, cipher);
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] aesKey, byte[] iv) throws GeneralSecurityException {
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Initialize the cipher with the algorithm aes, mode CBC (Cipher Block chaining) and the BC provider
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding","BC");

        // Initialize the cipher in decryption mode (DECRYPT_MODE) with the key and initialization vector (IV)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

        // Decrypt the data
        return cipher.doFinal(data);
    }
}
