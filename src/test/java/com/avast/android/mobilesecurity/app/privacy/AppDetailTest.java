package com.avast.android.mobilesecurity.app.privacy;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/**
 * One app's detail, opened as a user does: app insights' permissions tab (route 81), tap the app's
 * row -> the router's route 11 starts AppDetailActivity for that package -> the screen shows the
 * package and the permissions the permission scan stored for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {

    @Test
    public void tappingAnAppInAppInsightsOpensItsDetailWithItsPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), resolveInfo("com.android.settings"));
        PackageInfo flashlight = new PackageInfo();
        flashlight.packageName = "com.example.flashlight";
        flashlight.versionName = "2.1";
        // four permissions of the dangerous kind: the tab's permission scan rates it 40
        flashlight.requestedPermissions = new String[]{"android.permission.READ_SMS", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION"};
        flashlight.applicationInfo = new ApplicationInfo();
        flashlight.applicationInfo.packageName = flashlight.packageName;
        flashlight.applicationInfo.nonLocalizedLabel = "Flashlight";
        flashlight.applicationInfo.sourceDir = "/data/app/com.example.flashlight/base.apk";
        flashlight.applicationInfo.storageUuid = android.os.storage.StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(flashlight);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo(flashlight.packageName));
        AddonScannerService scanner = Robolectric.buildService(AddonScannerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AddonScannerService.class),
                scanner.onBind(new Intent(app, AddonScannerService.class)));

        ActivityController<AppInsightsActivity> insights =
                Robolectric.buildActivity(AppInsightsActivity.class, AppInsightsActivity.createPermissionsIntent(app)).setup();
        RecyclerView list = null;
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            list = insights.get().findViewById(R.id.apps_privacy_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) {
                break;
            }
        }
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String listRisk = ((TextView) list.getChildAt(0).findViewById(R.id.apps_privacy_header_title)).getText().toString();
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(insights.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AppDetailActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppDetailActivity> detail = Robolectric.buildActivity(AppDetailActivity.class, started).setup();

        ViewGroup permissions = null;
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            permissions = detail.get().findViewById(R.id.app_detail_permissions_container);
            if (permissions != null && permissions.getChildCount() > 0) {
                break;
            }
        }
        assertEquals("com.example.flashlight", ((TextView) detail.get().findViewById(R.id.app_detail_app_package)).getText().toString());
        // the toolbar names the app; the risk band reads as the list's header for the same score
        assertEquals("Flashlight", ((android.support.v7.widget.Toolbar) detail.get().findViewById(R.id.base_fragment_toolbar)).getTitle().toString());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Low privacy risk", listRisk);
        assertEquals(listRisk, ((TextView) detail.get().findViewById(R.id.intrusiveness_progress_bar_text)).getText().toString());
        assertEquals("2.1", ((TextView) detail.get().findViewById(R.id.app_detail_app_version_name)).getText().toString());
        assertNotNull(permissions);
        String texts = "";
        for (int i = 0; i < permissions.getChildCount(); i++) {
            ViewGroup group = (ViewGroup) permissions.getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                texts += ((TextView) group.getChildAt(j)).getText() + "|";
            }
        }
        assertTrue(texts, texts.contains("Messages|Read your SMS messages|") && texts.contains("Camera|Take pictures and videos|"));
    }

    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
