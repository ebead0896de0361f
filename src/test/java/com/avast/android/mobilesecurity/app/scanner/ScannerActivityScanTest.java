package com.avast.android.mobilesecurity.app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The scan the user starts from the scanner screen: the screen binds SmartScannerService, whose
 * smart scan checks the installed apps with the shipped definitions; the app carrying the test
 * signature is stored as a threat and the screen moves on to the results screen, while the clean
 * app is not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityScanTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application context;

    @Test
    public void theScanFindsTheInfectedAppAndOpensTheResults() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.eicar", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*");
        install("com.example.clean", "an ordinary app");
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system binds the screen to the service it names
        SmartScannerService service = Robolectric.buildService(SmartScannerService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, SmartScannerService.class),
                service.onBind(new Intent(context, SmartScannerService.class)));

        Robolectric.buildActivity(ScannerActivity.class, ScannerActivity.createScanIntent(context, 0, null)).setup();

        Intent next = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && ScannerResultsActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
            Thread.sleep(20);
        }
        assertNotNull(next);
        List<VirusScannerResult> threats = new ScannerDatabaseModule()
                .provideVirusScannerResultDao(new ScannerDatabaseHelper(context)).queryForAll();
        assertEquals(1, threats.size());
        assertEquals("com.example.eicar", threats.get(0).getPackageName());
    }

    /**
     * With "scan complete popup" switched on in the notification settings, a scan the user leaves
     * running (the screen goes to the background) ends with the results dialog over other apps.
     */
    @Test
    public void aScanLeftRunningEndsWithTheResultsDialogWhenSwitchedOn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        install("com.example.clean", "an ordinary app");
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.avast.android.mobilesecurity.FirstStart.acceptEula(RuntimeEnvironment.getApplication()); // the launcher, the EULA accepted, InitService run by the system
        new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter().open(context, 68);
        org.robolectric.android.controller.ActivityController<?> settings = Robolectric.buildActivity(
                com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity.class,
                shadowOf(context).getNextStartedActivity()).setup();
        settings.get().findViewById(com.obvivik.tablet.R.id.settings_notifications_scan_complete_popup).performClick();
        settings.pause().stop().destroy();
        SmartScannerService service = Robolectric.buildService(SmartScannerService.class).create().get();
        SmartScannerService.ScannerBinder binder = (SmartScannerService.ScannerBinder) service.onBind(new Intent(context, SmartScannerService.class));
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, SmartScannerService.class), binder);

        org.robolectric.android.controller.ActivityController<ScannerActivity> scanner =
                Robolectric.buildActivity(ScannerActivity.class, ScannerActivity.createScanIntent(context, 0, null)).setup();
        for (int i = 0; i < 100 && !binder.isScanning(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        scanner.pause().stop(); // the user leaves it running

        Intent dialog = null;
        for (long end = System.currentTimeMillis() + 30000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName()
                    .equals(com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity.class.getName())) {
                dialog = started;
            }
        }
        assertNotNull(dialog);
    }

    private void install(String packageName, String apkContent) throws Exception {
        File apk = tmp.newFile(packageName + ".apk");
        Files.write(apk.toPath(), apkContent.getBytes(StandardCharsets.ISO_8859_1));
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(app);
    }
}
