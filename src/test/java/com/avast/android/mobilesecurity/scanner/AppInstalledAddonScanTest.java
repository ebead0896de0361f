package com.avast.android.mobilesecurity.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.sdk.engine.FileScanResult;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.billing.AppInstalledEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A newly installed app (the bus event the app's install monitor posts) gets its add-on scan: the
 * subscriber the start registers schedules AddonAppInstallJob, which scans the APK with the shipped
 * definitions and stores its adware finding and its permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstalledAddonScanTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anInstalledAppWithAnAdLibraryIsStoredWithItsAddonAndPermissions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(context);
        component.getBus().register(component.getAppInstalledSubscriber());

        File apk = tmp.newFile("base.apk");
        Files.write(apk.toPath(), "classes.dex ... com.airpush.android.PushAds ...".getBytes(StandardCharsets.US_ASCII));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.flashlight";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        app.requestedPermissions = new String[] {Manifest.permission.READ_SMS, Manifest.permission.CAMERA, Manifest.permission.INTERNET};
        shadowOf(context.getPackageManager()).installPackage(app);

        component.getBus().post(new AppInstalledEvent(app.packageName));

        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("AddonAppInstallJob"));
        ScannerDatabaseHelper database = new ScannerDatabaseHelper(context);
        List<AddonScannerResult> addons = new ScannerDatabaseModule().provideAddonScannerResultDao(database).findByPackageName(app.packageName);
        assertEquals(1, addons.size());
        assertEquals(FileScanResult.ScanResult.RESULT_SUSPICIOUS, addons.get(0).getResult());
        assertEquals("Adware:AirPush-B [Adw]", addons.get(0).getInfectionType());
        PermissionScannerResult permissions = new ScannerDatabaseModule().providePermissionScannerResultDao(database).queryByPackageName(app.packageName);
        assertEquals(20f, permissions.getIntrusivenessScore(), 0f);
    }
}
