package com.avast.android.mobilesecurity.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Safe clean's scan, started as the widget / notification start it (CleanupScanService.startScan):
 * 12 MB left in an installed app's cache folder on the shared storage are found as junk and kept
 * as the junk size.
 * (Pending: the scan service's feed needs the graph's LicenseStatus, which waits for BILL's billing
 * provider; with it the test runs as written.)
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupScanServiceTest {

    @Test
    public void theScanFindsTheJunkInAnAppsCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertEquals(true, cache.mkdirs() || cache.isDirectory());
        try (RandomAccessFile junk = new RandomAccessFile(new File(cache, "junk.bin"), "rw")) {
            junk.setLength(12L * 1024 * 1024);
        }

        CleanupScanService.startScan(app, 1);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(CleanupScanService.class, started).create().startCommand(0, 1);

        long junkSize = 0;
        for (int i = 0; i < 1000 && junkSize == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            junkSize = MobileSecurityApplication.getComponent(app).getSettings().getCleanupSettings().getJunkSize();
            if (junkSize == 0) {
                Thread.sleep(10);
            }
        }
        assertEquals(12L * 1024 * 1024, junkSize);
    }
}
