package com.obvivik.vault.core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.obvivik.AvApplication;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.vault.core.Vault;
import com.obvivik.vault.core.VaultLoader;
import com.obvivik.vault.core.crypto.VaultCipherFactory;
import com.obvivik.vault.core.crypto.file.FileCipher;
import com.obvivik.vault.core.crypto.pbkdf2.MasterKeyCipher;
import com.obvivik.vault.core.crypto.pbkdf2.Pbkdf2AesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Program B's vault: the service opens it with the app PIN (the master key is made and kept only
 * encrypted under the PIN), files written through its cipher are unreadable on disk, and after a
 * PIN change (OLD_SECURITY_PIN) the key opens with the new PIN only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class VaultServiceTest {

    @Test
    public void vaultOpensWithThePinKeepsFilesEncryptedAndFollowsAPinChange() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PasscodeManager.getInstance(context).setPasscode("4711");

        ServiceController<VaultService> controller = Robolectric.buildService(VaultService.class, new Intent());
        VaultService service = controller.create().startCommand(0, 1).get();
        Vault vault = awaitVault(service);
        assertNotNull(vault);

        File keyFile = new File(new File(context.getFilesDir(), "vault"), "master.key");
        assertEquals(80, keyFile.length());

        // a photo written through the vault's file cipher is not on disk in the clear
        MasterKeyCipher key = new MasterKeyCipher(new Pbkdf2AesCipher(), new VaultCipherFactory().createKeyStorage(context));
        key.open("4711");
        FileCipher cipher = new VaultCipherFactory().createFileCipher(0, key);
        byte[] photo = "JFIF holiday photo".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream disk = new ByteArrayOutputStream();
        OutputStream out = cipher.createEncryptingStream(disk);
        out.write(photo);
        out.close();
        assertTrue(!new String(disk.toByteArray(), StandardCharsets.ISO_8859_1).contains("holiday"));
        InputStream in = cipher.createDecryptingStream(new ByteArrayInputStream(disk.toByteArray()));
        assertArrayEquals(photo, readAll(in));

        // the PIN changes; the service is told the old one and stores the key under the new one
        PasscodeManager.getInstance(context).setPasscode("2580");
        controller.withIntent(new Intent().putExtra("OLD_SECURITY_PIN", "4711")).startCommand(0, 2);
        new VaultLoader().open(context, "2580");
        try {
            new VaultLoader().open(context, "4711");
            fail("the old PIN must no longer open the vault");
        } catch (GeneralSecurityException expected) {
            // wrong password
        }
    }

    private static Vault awaitVault(VaultService service) throws InterruptedException {
        AtomicReference<Vault> ready = new AtomicReference<>();
        AtomicReference<Integer> error = new AtomicReference<>();
        for (int i = 0; i < 100 && ready.get() == null && error.get() == null; i++) {
            Thread.sleep(50);
            service.requestVault(new VaultListener() {
                @Override
                public void onVaultReady(Vault vault) {
                    ready.set(vault);
                }

                @Override
                public void onVaultError(int errorCode) {
                    if (errorCode != 0) {
                        error.set(errorCode);
                    }
                }
            });
        }
        assertEquals(null, error.get());
        return ready.get();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
