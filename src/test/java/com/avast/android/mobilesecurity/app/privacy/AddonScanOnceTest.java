package com.avast.android.mobilesecurity.app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.sdk.engine.EngineFacade;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

/**
 * The permissions tab of app insights starts an add-on scan when the definitions are newer than
 * those of the last add-on scan: the first open scans, a second open after that scan does not.
 */
@RunWith(RobolectricTestRunner.class)
public class AddonScanOnceTest {

    @Test
    public void aSecondOpenAfterAFinishedScanStartsNoNewScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        FirstStart.acceptEula(app);
        component.getAntiVirusEngineInitializer().initialize();
        ResolveInfo usageAccess = new ResolveInfo();
        usageAccess.activityInfo = new ActivityInfo();
        usageAccess.activityInfo.packageName = "com.android.settings";
        usageAccess.activityInfo.name = "com.android.settings.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usageAccess);
        // one launcher app, which an earlier permission scan rated 80 (so the tab's list has rows)
        PackageInfo flashlight = new PackageInfo();
        flashlight.packageName = "com.example.flashlight";
        flashlight.applicationInfo = new ApplicationInfo();
        flashlight.applicationInfo.packageName = flashlight.packageName;
        flashlight.applicationInfo.nonLocalizedLabel = "Flashlight";
        flashlight.applicationInfo.sourceDir = File.createTempFile("flashlight", ".apk").getPath();
        shadowOf(app.getPackageManager()).installPackage(flashlight);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = flashlight.packageName;
        launcher.activityInfo.name = flashlight.packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        new ScannerDatabaseModule().providePermissionScannerResultDao(new ScannerDatabaseHelper(app))
                .create(new PermissionScannerResult(flashlight.packageName, Arrays.asList("android.permission.READ_SMS"), 80f));

        AddonScannerService scanner = Robolectric.buildService(AddonScannerService.class).create().get();
        AddonScannerService.ScannerBinder binder = (AddonScannerService.ScannerBinder) scanner.onBind(new Intent(app, AddonScannerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AddonScannerService.class), binder);
        long vpsDate = EngineFacade.getStatus(app, null).getVpsModifiedDate().getTime();

        // first open: no add-on scan recorded yet, so the tab starts one; at its end the service
        // records the definitions it ran with
        ActivityController<AppInsightsActivity> first = open(app);
        long deadline = System.currentTimeMillis() + 20_000;
        while ((binder.isScanning() || component.getSettings().getAddonScan().getAdsTimestamp() != vpsDate)
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(vpsDate, component.getSettings().getAddonScan().getAdsTimestamp());
        assertFalse(binder.isScanning());
        first.pause().stop().destroy();

        // second open: the same definitions, no new scan
        ActivityController<AppInsightsActivity> second = open(app);
        assertFalse(binder.isScanning());
        second.pause().stop().destroy();
    }

    private static ActivityController<AppInsightsActivity> open(Application app) throws InterruptedException {
        ActivityController<AppInsightsActivity> screen =
                Robolectric.buildActivity(AppInsightsActivity.class, AppInsightsActivity.createPermissionsIntent(app)).setup();
        // the tab decides about the scan once its app list is loaded
        long deadline = System.currentTimeMillis() + 10_000;
        RecyclerView list = null;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            list = screen.get().findViewById(R.id.apps_privacy_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull(list);
        return screen;
    }
}
