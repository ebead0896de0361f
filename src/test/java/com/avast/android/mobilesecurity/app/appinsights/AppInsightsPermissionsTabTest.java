package com.avast.android.mobilesecurity.app.appinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/**
 * App insights opened on its permissions tab (route 81, as its notification and the router open it):
 * the tab's permission scan rates a launcher app with eight dangerous permissions 80, and it is listed under
 * "High privacy risk".
 */
@RunWith(RobolectricTestRunner.class)
public class AppInsightsPermissionsTabTest {

    @Test
    public void aScannedAppIsListedUnderItsPrivacyRisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app);
        // the device offers usage access (so the screen shows its tabs) and has one launcher app
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), resolveInfo("com.android.settings"));
        PackageInfo flashlight = new PackageInfo();
        flashlight.packageName = "com.example.flashlight";
        // eight permissions of the dangerous kind: the tab's permission scan rates it 80
        flashlight.requestedPermissions = new String[]{"android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG", "android.permission.READ_CALENDAR"};
        flashlight.applicationInfo = new ApplicationInfo();
        flashlight.applicationInfo.packageName = flashlight.packageName;
        flashlight.applicationInfo.name = "Flashlight";
        flashlight.applicationInfo.nonLocalizedLabel = "Flashlight";
        flashlight.applicationInfo.sourceDir = "/data/app/com.example.flashlight/base.apk";
        shadowOf(app.getPackageManager()).installPackage(flashlight);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo(flashlight.packageName));

        // the system binds the tab to the add-on scanner service
        AddonScannerService scanner = Robolectric.buildService(AddonScannerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AddonScannerService.class),
                scanner.onBind(new Intent(app, AddonScannerService.class)));

        ActivityController<AppInsightsActivity> screen =
                Robolectric.buildActivity(AppInsightsActivity.class, AppInsightsActivity.createPermissionsIntent(app)).setup();

        RecyclerView list = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            list = screen.get().findViewById(R.id.apps_privacy_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull(list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(app.getString(R.string.apps_privacy_header_high_risk),
                ((TextView) list.getChildAt(0).findViewById(R.id.apps_privacy_header_title)).getText().toString());
        assertEquals("Flashlight", ((TextView) list.getChildAt(1).findViewById(R.id.apps_privacy_app_name)).getText().toString());
        assertTrue(list.getChildAt(1).hasOnClickListeners());
    }

    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
