package com.avast.android.mobilesecurity.app.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Safe clean's scan as the user starts it: the Cleanup screen (route 28) binds CleanupScanService and starts it;
 * 12 MB left in an installed app's cache folder on the shared storage are found as junk, kept as the junk size,
 * and the screen shows the size found.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupActivityTest {

    @Test
    public void theCleanupScreenFindsTheJunkInAnAppsCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.PACKAGE_USAGE_STATS);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertTrue(cache.mkdirs() || cache.isDirectory());
        try (RandomAccessFile junk = new RandomAccessFile(new File(cache, "junk.bin"), "rw")) {
            junk.setLength(12L * 1024 * 1024);
        }
        // the system creates the bound service (BIND_AUTO_CREATE) and hands its binder to the screen
        Intent bind = new Intent(app, CleanupScanService.class);
        IBinder binder = Robolectric.buildService(CleanupScanService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanupScanService.class), binder);

        ActivityController<CleanupActivity> screen = Robolectric.buildActivity(CleanupActivity.class,
                CleanupActivity.createIntent(app, null)).setup();

        long junkSize = 0;
        for (int i = 0; i < 1000 && junkSize == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            junkSize = MobileSecurityApplication.getComponent(app).getSettings().getCleanupSettings().getJunkSize();
            if (junkSize == 0) {
                Thread.sleep(10);
            }
        }
        assertEquals(12L * 1024 * 1024, junkSize);
        shadowOf(Looper.getMainLooper()).idle();
        TextView result = (TextView) screen.get().findViewById(R.id.scan_progress_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(result.getText().toString(), result.getText().toString().contains("12"));
    }
}
