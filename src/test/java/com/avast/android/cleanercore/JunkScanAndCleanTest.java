package com.avast.android.cleanercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.avast.android.cleanercore.callback.CleanerListener;
import com.avast.android.cleanercore.scanner.ScanResult;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.ScannerGroupSettings;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.obvivik.tablet.billing.CleaningResult;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.ThumbnailFolderGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The junk scan finds an app's cache and the thumbnail cache made for the run; the safe clean deletes them. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanAndCleanTest {

    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanFindsCacheAndThumbnailsAndCleanDeletesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File appData = new File(root, "Android/data/" + context.getPackageName());
        File junk = write(new File(appData, "cache/junk.bin"), 1000);
        File kept = write(new File(appData, "files/keep.bin"), 500);
        File thumb = write(new File(root, "DCIM/.thumbnails/t1.jpg"), 300);
        write(new File(root, "Download/broken.apk"), 100);

        Scanner scanner = ScannerService.getScanner(context);
        scanner.addGroup(DiskWasteGroup.class, true);
        scanner.addGroup(ThumbnailFolderGroup.class, true);
        scanner.addGroup(LargeItemGroup.class, true);
        scanner.addGroup(UnusedApkGroup.class, true);
        final AtomicReference<ScanResult> found = new AtomicReference<>();
        ScannerService.addListener(new ScannerService.ScanListener() {
            @Override
            public void onScanProgress(int progress) {
            }

            @Override
            public void onScanFinished(ScanResult result) {
                found.set(result);
            }
        });
        ScannerService.startScan(context);
        waitFor(found);

        assertNotNull(found.get());
        assertEquals(1000L, found.get().getGroup(DiskWasteGroup.class).getTotalSize());
        assertEquals(300L, found.get().getGroup(ThumbnailFolderGroup.class).getTotalSize());
        assertEquals(0L, found.get().getGroup(LargeItemGroup.class).getTotalSize());
        // A file that is no APK is no leftover install file.
        assertEquals(0L, found.get().getGroup(UnusedApkGroup.class).getTotalSize());

        ScannerGroupSettings settings = CleanerService.getGroupSettings(context);
        settings.setGroupEnabled(DiskWasteGroup.class, true);
        settings.setGroupEnabled(ThumbnailFolderGroup.class, true);
        final AtomicReference<CleaningResult> cleaned = new AtomicReference<>();
        CleanerService.addListener(new CleanerListener() {
            @Override
            public void onCleaningProgress(CleaningResult result) {
            }

            @Override
            public void onCleaningFinished(CleaningResult result) {
                cleaned.set(result);
            }
        });
        CleanerService.startCleaning(context);
        waitFor(cleaned);

        assertEquals(1300L, cleaned.get().getCleanedBytes());
        assertFalse(junk.exists());
        assertFalse(thumb.exists());
        assertTrue(kept.exists());
        assertEquals(0L, scanner.getGroup(DiskWasteGroup.class).getTotalSize());
    }
}
