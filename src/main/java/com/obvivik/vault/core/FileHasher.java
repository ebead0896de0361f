/*
 * Computes a file's SHA-1 digest by streaming the file in 8192-byte blocks, and compares two byte
 * arrays element by element, for example a computed digest against an expected one.
 */
package com.obvivik.vault.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileHasher{

    public byte[] computeSha1(File file) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

        InputStream fis = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int nRead = 0;
            // nRead starts at 0, so the loop runs at least once. A read of -1 at end of file ends
            // the loop after that pass, and a zero count adds nothing to the digest.
            while ((nRead != -1)) {
                nRead = fis.read(buf);
                if (nRead > 0) {
                    sha1.update(buf, 0, nRead);
                }
            }
        } finally {
            // Closing in finally releases the file even when a read throws.
            fis.close();
        }
        return sha1.digest();
    }


    /**
     * Returns false if either array is null or the lengths differ, and stops at the first
     * mismatch; for example {1,2} against {1,3} fails at index 1. Two empty arrays compare equal.
     */
    public boolean bytesEqual(byte[] actual, byte[] expected) {
        boolean result = false;
        if (actual != null && expected != null) {
            boolean equalResult = true;
            if (actual.length == expected.length) {
                for (int index = 0; index < actual.length; index++) {
                    if (actual[index] != expected[index]) {
                        equalResult = false;
                        break;
                    }
                }
            } else {
                equalResult = false;
            }
            result = equalResult;

        }
        return result;
    }

}
