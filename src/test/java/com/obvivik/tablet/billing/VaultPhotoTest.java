package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The vault (program A's vault library): opened with the PIN, a photo added to it is encrypted on
 * disk (its plain original is gone), is listed and its full image shows back; a wrong PIN does not
 * open the vault.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultPhotoTest {

    @Test
    public void aPhotoAddedToTheVaultIsStoredEncryptedAndShowsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "holiday.png");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        EncryptedVault vault = open(app, "4711");
        assertNotNull(vault);

        final CountDownLatch added = new CountDownLatch(1);
        final AtomicReference<EncryptedVault.ErrorType> addError = new AtomicReference<>();
        vault.addFiles(Collections.singletonList(photo), new AddListener() {
            @Override
            public void onItemAdded(int totalItems, int processed, VaultItem vaultItem) {
            }

            @Override
            public void onItemError(EncryptedVault.ErrorType errorType, File file) {
                addError.set(errorType);
            }

            @Override
            public void onFinished() {
                added.countDown();
            }
        });
        assertTrue(added.await(10, TimeUnit.SECONDS));
        assertNull(addError.get());

        assertFalse("the plain original is removed", photo.exists());
        List<VaultItem> items = vault.getItems();
        assertEquals(1, items.size());
        assertEquals(photo.getAbsolutePath(), items.get(0).originFilePath);
        String folder = Logger.getConfig() != null ? Logger.getConfig().folderName : "vault";
        File stored = new File(new File(app.getFilesDir(), folder), items.get(0).vaultFileName);
        String onDisk = new String(readAll(new FileInputStream(stored)), StandardCharsets.ISO_8859_1);
        assertFalse("the photo is not on disk in the clear", onDisk.contains("IHDR"));

        final CountDownLatch loaded = new CountDownLatch(1);
        final AtomicReference<Bitmap> shown = new AtomicReference<>();
        vault.loadFullImage(items.get(0), new ThumbnailListener() {
            @Override
            public void onLoaded(VaultItem vaultItem, Bitmap bitmap, boolean isThumbnail) {
                shown.set(bitmap);
                loaded.countDown();
            }

            @Override
            public void onLoadFailed(VaultItem vaultItem) {
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertNotNull(shown.get());
        assertEquals(64, shown.get().getWidth());
        assertEquals(48, shown.get().getHeight());

        assertNull("a wrong PIN does not open the vault", open(app, "0000"));
    }

    /** Opens the vault as the vault library does (VaultOpenTask); waits for its result. */
    private static EncryptedVault open(Application app, String pin) throws InterruptedException {
        final AtomicReference<Boolean> done = new AtomicReference<>();
        final AtomicReference<EncryptedVault> opened = new AtomicReference<>();
        new VaultOpenTask(app, pin, new VaultOpenTask.OpenCallback() {
            @Override
            public void onOpened(boolean success, EncryptedVault encryptedVault, EncryptedVault.ErrorType error) {
                opened.set(encryptedVault);
                done.set(success);
            }
        }).execute();
        for (int i = 0; i < 200 && done.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the vault task did not finish", done.get());
        return opened.get();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }
}
