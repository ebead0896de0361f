package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogActivity;
import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.RealtimeProtectionController;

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

import dagger.internal.DoubleCheck;

/**
 * The app install shield: once the engine is up, real-time protection registers the engine's
 * package receiver; a newly installed app is scanned by AppInstallShieldService and one carrying
 * the test signature gets the shield's warning dialog. (A clean app's "safe" notification opens
 * the settings' SettingsRealtimeProtectionNotificationActivity, which the manifest does not declare yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallShieldServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application context;

    @Test
    public void anInstalledAppCarryingTheTestSignatureIsWarnedAbout() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(context);
        // what the start does: the shield handler on the bus, the engine up, real-time protection applied
        component.getBus().register(component.getAppInstallShieldHandler());
        component.getAntiVirusEngineInitializer().initialize();
        RealtimeProtectionController protection = new RealtimeProtectionController(DoubleCheck.lazy(component::getFileShieldController),
                DoubleCheck.lazy(component::getAppInstallShieldManager), DoubleCheck.lazy(component::getWebShieldController));
        protection.start();
        protection.onEngineInitialized();

        install("com.example.eicar", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*");
        Intent warning = shadowOf(context).getNextStartedActivity();
        assertEquals(VirusScannerShieldDialogActivity.class.getName(), warning.getComponent().getClassName());
        assertEquals("com.example.eicar", warning.getStringExtra("scanned_object"));

        // the activity log names the installed app and its version
        ActivityLogActivity log = Robolectric.buildActivity(ActivityLogActivity.class).setup().get();
        ExpandableListView list = log.findViewById(R.id.activity_log_section_listview);
        for (int i = 0; i < 500 && (list.getExpandableListAdapter() == null || list.getExpandableListAdapter().getGroupCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View entry = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("EICAR test installed", ((TextView) entry.findViewById(R.id.activity_log_item_title)).getText().toString());
        assertEquals("Version 1.0", ((TextView) entry.findViewById(R.id.activity_log_item_subtitle)).getText().toString());
    }

    /** Installs the app, sends the system's package-added broadcast and runs the scan it starts. */
    private void install(String packageName, String apkContent) throws Exception {
        File apk = tmp.newFile(packageName + ".apk");
        Files.write(apk.toPath(), apkContent.getBytes(StandardCharsets.ISO_8859_1));
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.versionName = "1.0";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.nonLocalizedLabel = "EICAR test";
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(app);

        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent scan = shadowOf(context).getNextStartedService();
        while (scan != null && !AppInstallShieldService.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(context).getNextStartedService(); // the file shield's service, started by real-time protection
        }
        assertEquals(AppInstallShieldService.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildService(AppInstallShieldService.class, scan).create().get().onHandleIntent(scan);
    }
}
