package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.settings.legacy.Obfuscator;
import com.avast.android.mobilesecurity.settings.legacy.ValidationException;
import com.avast.android.mobilesecurity.settings.legacy.base64.Base64;
import com.avast.android.mobilesecurity.settings.legacy.base64.Base64DecoderException;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesObfuscator implements Obfuscator {
    // Fixed 16-byte IV shared by both ciphers.
    private static final byte[] IV_BYTES = {
            16, 74, 71, -80, 32, 101, -47, 72,
            117, -14, 0, -29, 70, 65, -12, 74
    };

    private static final String header = "com.android.vending.licensing.AESObfuscator-1|";

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Derives the AES key from the salt and both key parts.
     *
     * @param randomizingLibrary salt for the key derivation
     * @param applicationKeyPart1 first part of the password
     * @param applicationKeyPart2 second part of the password
     */
    public AesObfuscator(byte[] randomizingLibrary, String applicationKeyPart1, String applicationKeyPart2) {
        try {
            SecretKeyFactory factory;

            try {
                // The MD5-based factory is tried only when an MD5 digest exists. If the probe
                // fails or that factory is missing, the catch falls back to the SHA-based factory,
                // and a failure there reaches the outer GeneralSecurityException handler.
                factory = isMd5Available() ?
                        SecretKeyFactory.getInstance("PBFOzlvZP8Nvj505EzmBGD-SJW-IcscIXI")
                        : SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            } catch (Exception e) {
                factory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            }

            // The password is the two key parts joined, e.g. "ab" and "cd" give "abcd"; 1024
            // iterations and a 256-bit key length are requested, with the salt passed as given.
            final KeySpec keySpec = new PBEKeySpec(
                    (applicationKeyPart1 + applicationKeyPart2).toCharArray(), randomizingLibrary,
                    1024, 256);


            final SecretKey objKey = factory.generateSecret(keySpec);

            // The derived secret's raw bytes are rewrapped under the algorithm name AES, so
            // Cipher.init for AES accepts them whichever PBE factory produced them.
            final SecretKeySpec objAesKey = new SecretKeySpec(objKey.getEncoded(), "AES");

            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, objAesKey, new IvParameterSpec(IV_BYTES));
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, objAesKey, new IvParameterSpec(IV_BYTES));
        } catch (GeneralSecurityException e) {
            // Any missing algorithm or rejected key aborts construction, so no instance exists
            // without both ciphers initialised.
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /**
     * Any exception during the probe counts as MD5 being unavailable, not just
     * NoSuchAlgorithmException.
     */
    private boolean isMd5Available() {

        try {
            MessageDigest.getInstance("MD5");
            return true;
        } catch (NoSuchAlgorithmException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null input gives null. Input that decrypts to the header followed by "secret" gives
     * "secret". A wrong key or corrupt data shows up as a padding, block-size or header error,
     * each rethrown as ValidationException with the input appended.
     */
    @Override
    public String unobfuscate(String original) throws ValidationException {
        if (original == null) {
            return null;
        }

        try {
            // Decode the base64 string and decrypt it
            byte[] utf8Encoded = decryptCipher.doFinal(Base64.decode(original));
            String decodedValue = new String(utf8Encoded, "UTF-8");

            // Extract our header and return the original key string
            if (decodedValue.indexOf(header) != 0) {
                // Header not found, invalid or incorrect key
                throw new ValidationException("Header not found (invalid data or key):" + original);
            }

            return decodedValue.substring(header.length(), decodedValue.length());
        } catch (Base64DecoderException e) {
            throw new ValidationException(e.getMessage() + ":" + original);
        } catch (IllegalBlockSizeException e) {
            throw new ValidationException(e.getMessage() + ":" + original);
        } catch (BadPaddingException e) {
            throw new ValidationException(e.getMessage() + ":" + original);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the Java platform, so this is treated as a broken
            // runtime rather than bad input.
            throw new RuntimeException("Invalid environment", e);
        }
    }
}
