package com.obvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixvozo.toolkit.crash.CrashReporter;
import com.obvivik.core.scanners.FileScannerJniWrapper;
import com.obvivik.core.scanners.ScanThread;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntivirusStartupTaskTest {

    /**
     * The start-up task registers the crash-scan reporter: a crash inside the native scan of a
     * file is recorded, and the crash report carries the file's kind and extension.
     */
    @Test
    public void aCrashInANativeScanIsReportedWithTheScannedFile() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        new AntivirusStartupTask(app);

        File scanned = new File(app.getFilesDir(), "sample.bin");
        FileOutputStream out = new FileOutputStream(scanned);
        out.write(new byte[] {1, 2, 3});
        out.close();

        final RuntimeException crash = new RuntimeException("scan failed");
        crash.setStackTrace(new StackTraceElement[] {
                new StackTraceElement(FileScannerJniWrapper.class.getName(), "scan", null, -2)});
        ScanThread thread = new ScanThread(new Runnable() {
            @Override
            public void run() {
                CrashReporter.report(app, Thread.currentThread(), crash);
            }
        }, "scan");
        thread.setLabel(scanned.getPath());
        thread.start();
        thread.join();

        assertTrue(new File(app.getFilesDir(), "crash_sf.log").exists());
        JSONObject report = new JSONObject(new String(Files.readAllBytes(
                new File(app.getFilesDir(), "crash_report.json").toPath()), StandardCharsets.UTF_8));
        JSONObject extra = report.getJSONObject("av_extra");
        assertEquals("FILE", extra.getString("type"));
        assertEquals("bin", extra.getString("ext"));
    }
}
