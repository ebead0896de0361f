package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity;
import com.obvivik.tablet.billing.FileEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The file shield: after the start (real-time protection on, the file shield on by default, storage
 * allowed) FileShieldService watches the shared storage; a downloaded file carrying the test
 * signature is scanned when the system reports it written (CLOSE_WRITE) and the shield warns with
 * its dialog. (Robolectric's file observer reports only create/modify/delete, so the test hands the
 * watching observer the system's CLOSE_WRITE for the file.)
 */
@RunWith(RobolectricTestRunner.class)
public class FileShieldServiceTest {

    @Test
    public void aDownloadedFileCarryingTheTestSignatureIsWarnedAbout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        assertTrue(downloads.isDirectory() || downloads.mkdirs());
        // the start (the launcher, the EULA accepted): real-time protection starts the file shield's service
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app);
        Intent shield = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && FileShieldService.class.getName().equals(i.getComponent().getClassName())) {
                shield = i;
            }
        }
        assertNotNull("the start did not start the file shield", shield);
        FileShieldService service = Robolectric.buildService(FileShieldService.class, shield).create().startCommand(0, 1).get();
        awaitServiceThread(service);

        // a download finishes: the system reports the file written in the watched Download folder
        File download = new File(downloads, "eicar.com");
        Files.write(download.toPath(), "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*".getBytes(StandardCharsets.ISO_8859_1));
        FileEventObserver observer = observers(service).get(downloads.getAbsolutePath());
        assertNotNull("the Download folder is not watched", observer);
        observer.onEvent(FileObserver.CLOSE_WRITE, download.getName());
        awaitServiceThread(service);

        Intent warning = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (warning == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null && VirusScannerShieldDialogActivity.class.getName().equals(i.getComponent().getClassName())) {
                    warning = i;
                }
            }
            if (warning == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("no shield warning", warning);
        assertEquals(download.getAbsolutePath(), warning.getStringExtra("scanned_object"));
    }

    /** Waits until the service's own thread has handled everything posted to it so far. */
    private static void awaitServiceThread(FileShieldService service) throws Exception {
        Field field = FileShieldService.class.getDeclaredField("handler");
        field.setAccessible(true);
        final CountDownLatch done = new CountDownLatch(1);
        ((Handler) field.get(service)).post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, FileEventObserver> observers(FileShieldService service) throws Exception {
        Field field = FileShieldService.class.getDeclaredField("observers");
        field.setAccessible(true);
        return (Map<String, FileEventObserver>) field.get(service);
    }
}
