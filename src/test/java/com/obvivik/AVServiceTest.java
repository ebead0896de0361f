package com.obvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.obvivik.core.scanners.ScanEvents.ScanEventAction;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.scan.ScanOrigin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Program B's toolkit service, AVService, started as the program starts it: a scan asked for the
 * way the main screen and the remote action ask (feature 2000, command 1) scans the installed apps
 * and the shared storage with the shipped virus definitions; the screen's callback (registered
 * through the service's binder) gets the results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class AVServiceTest {

    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private static File write(File file, String content) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("US-ASCII"));
        }
        return file;
    }

    private static void install(Application app, String packageName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanFindsTheInfectedAppAndFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apps = new File(app.getCacheDir(), "apps");
        install(app, "com.example.eicar", write(new File(apps, "eicar.apk"), EICAR));
        install(app, "com.example.clean", write(new File(apps, "clean.apk"), "just an ordinary app"));
        File download = write(new File(Environment.getExternalStorageDirectory(), "Download/eicar.com"), EICAR);
        write(new File(Environment.getExternalStorageDirectory(), "Download/notes.txt"), "shopping list");

        ProgramBService service = ProgramBService.startAndAcceptTerms();

        final AtomicReference<LongScanResultsMessage> finished = new AtomicReference<>();
        Handler.Callback screen = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.getData().getSerializable("action") == ScanEventAction.FINISHED) {
                    finished.set((LongScanResultsMessage) msg.getData().getParcelable("results"));
                }
                return true;
            }
        };
        AVService.ScanServiceBinder binder = (AVService.ScanServiceBinder) service.get()
                .onBind(ServiceMessenger.createStartIntent(app));
        binder.registerScanCallback(screen, ScanFrequency.LONG);

        Bundle scan = new Bundle();
        scan.putSerializable("ScanType", ScanFrequency.LONG);
        scan.putString("origScreen", ScanOrigin.MainScreen.getValue());
        ServiceMessenger.send(app, 2000, 1, scan);
        service.deliverStartedCommands();

        long end = System.currentTimeMillis() + 60000;
        while (finished.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        LongScanResultsMessage results = finished.get();
        assertTrue("the scan never finished", results != null);
        assertEquals(2, results.getThreatCount());
        assertTrue(results.getThreatNames().toString(), results.getThreatNames().contains("com.example.eicar"));
        assertTrue(results.getThreatNames().toString(), results.getThreatNames().contains(download.getAbsolutePath()));
        assertFalse(results.getThreatNames().contains("com.example.clean"));
        assertEquals("EICAR-Test-File [Tst]", results.getDetections().get(0));
        assertTrue(String.valueOf(results.getScannedApps()), results.getScannedApps() >= 2);
        assertTrue(String.valueOf(results.getScannedFiles()), results.getScannedFiles() >= 2);
    }
}
