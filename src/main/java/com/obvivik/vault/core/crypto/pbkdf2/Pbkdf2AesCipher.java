package com.obvivik.vault.core.crypto.pbkdf2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2AesCipher implements PasswordCipher {

    @Override
    public byte[] generateKey() throws GeneralSecurityException {
        // Create an instance of Keygenerator using aes algorithm
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // Define number of bits in the key and algorithm implementation to use for random number generation
        kgen.init (256, SecureRandom.getInstance ("SHA1PRNG"));
        // Generate a key
        SecretKey sKey = kgen.generateKey();
        // Get the byte array representation of the key obtained
        return sKey.getEncoded();
    }

    @Override
    public byte[] encrypt(byte[] data, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        SecureRandom rnd = new SecureRandom();
        rnd.nextBytes(iv);

        byte []aesKey = deriveKey(key.getBytes(), iv);

        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Initialize the cipher with the algorithm aes, mode CBC (Cipher Block chaining)
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

        // Initialize the cipher in encryption mode (ENCRYPT_MODE) with the derived key and the random IV
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

        // Layout: 16 bytes IV, encrypted SHA-256 of the data, encrypted data
        ByteBuffer buffer = ByteBuffer.allocate(80);
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(data);
        byte[] sha256HashOfData = sha256.digest();
        buffer.put(iv);
        buffer.put(cipher.update(sha256HashOfData));
        buffer.put(cipher.doFinal(data));
        return buffer.array();
    }

    @Override
    public byte[] decrypt(byte[] data, String key) throws GeneralSecurityException {
        byte []iv = Arrays.copyOf(data, 16);
        byte [] aesKey = deriveKey(key.getBytes(), iv);
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        // Using (cbc) for encryption method
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

        // Initialize the cipher in decryption mode (DECRYPT_MODE) with the derived key
        // and the initialization vector (IV) stored at the start of the data
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        byte[] storedData = cipher.update(data, 16, 32);
        byte[] decryptedData = cipher.update(data, 48, 32);
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(decryptedData);
        byte[] sha256HashOfData = sha256.digest();
        if (!Arrays.equals(storedData, sha256HashOfData)) {
            throw new KeyStoreException("Invalid data - wrong password");
        }
        return decryptedData;
    }

    private byte [] deriveKey(byte[] pin, byte [] iv) throws GeneralSecurityException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(pin);
        byte[] shaPin = sha256.digest();

        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec ks = new PBEKeySpec((new String(shaPin).toCharArray()), iv, 100, 128);
        SecretKey s = f.generateSecret(ks);
        return s.getEncoded();
    }
}
