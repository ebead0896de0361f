/*
 * Decides whether two files hold the same bytes by hashing each with SHA-1 and comparing the
 * digests byte by byte; MediaStoreHelper uses it to match a media-store image against a file being
 * vaulted.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Helper class for verifying if two files are the same by comparing their hashes
 */
public class FileHasher {

    /**
     * Computes the hash of a given file using the SHA-1 algorithm
     *
     * @param file the file to be hashed
     * @return the SHA-1 hash of the file
     * @throws Exception if the file cannot be read or hashed
     */
    public byte[] computeSha1(File file) throws Exception {
        MessageDigest md;
        byte b[] = null;
        try {
            int l = 0;
            md = MessageDigest.getInstance("SHA-1");
            InputStream is = new FileInputStream(file);
            try {
            // The file is read in 8192-byte chunks until read returns -1, and a read of zero bytes
            // adds nothing to the digest.
            byte[] byteArray = new byte[8192];
            while (l != -1) {
                l = is.read(byteArray);
                if (l > 0)
                    md.update(byteArray, 0, l);

            }
            } finally {
                is.close();
            }
            b = md.digest();
        } catch (Exception e) {
            throw e;
        }
        return b;
    }

    /**
     * Compares to byte arrays for equality
     *
     * @param a first byte array
     * @param b second byte array
     * @return true if the arrays are equal, false otherwise
     */
    public boolean bytesEqual(byte[] a, byte[] b) {
        // A null digest or a length mismatch counts as unequal, so two null arrays also compare
        // false.
        if (a == null || b == null || a.length != b.length)
            return false;
        for (int i = 0; i < a.length; i++)
            if (a[i] != b[i])
                return false;
        return true;
    }

}
