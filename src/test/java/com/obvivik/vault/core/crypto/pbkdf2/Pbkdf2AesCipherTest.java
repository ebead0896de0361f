package com.obvivik.vault.core.crypto.pbkdf2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** Program B's vault key is kept encrypted under the vault PIN: only the right PIN gets it back. */
public class Pbkdf2AesCipherTest {

    @Test
    public void vaultKeyComesBackWithTheRightPinOnlyAndIsNotStoredInTheClear() throws Exception {
        Pbkdf2AesCipher cipher = new Pbkdf2AesCipher();
        byte[] vaultKey = cipher.generateKey();
        assertEquals(32, vaultKey.length);

        byte[] stored = cipher.encrypt(vaultKey, "4711");

        assertEquals(80, stored.length);
        assertFalse(containsRun(stored, vaultKey));
        assertArrayEquals(vaultKey, cipher.decrypt(stored, "4711"));
        try {
            cipher.decrypt(stored, "4712");
            fail("a wrong PIN must not open the vault key");
        } catch (GeneralSecurityException expected) {
            // wrong password
        }
    }

    private static boolean containsRun(byte[] data, byte[] run) {
        for (int i = 0; i + run.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + run.length), run)) {
                return true;
            }
        }
        return false;
    }
}
