package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.avast.analytics.proto.blob.appinfo.AppInfoRawResources;
import com.avast.analytics.proto.blob.appinfo.AppInfoStats;
import com.avast.android.appinfo.AppInfoCallback;
import com.avast.android.appinfo.UsedResources;
import com.avast.android.appinfo.internal.AppInfoController;
import com.avast.android.appinfo.internal.dagger.AppInfoComponents;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponentHolder;
import com.avast.android.appinfo.usedresources.netstat.fetch.NetStatFetchService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The start's AppInfoInitializer.initialize(): the app-info library starts with the used-resources
 * collector as its callback, which follows the charger and reports an installed app's resources in a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoInitializerTest {

    @Test
    public void theStartHandsTheUsedResourcesCollectorToAppInfoWhichReportsAnAppInAScan() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        app.getPackageManager().setInstallerPackageName("com.example.game", "com.android.vending");

        MobileSecurityApplication.getComponent(app).getAppInfoInitializer().initialize();

        // AppInfo starts its controller on its own executor and hands it the callback last
        AppInfoController controller = AppInfoComponents.getInstance().getComponent().getController();
        long deadline = System.currentTimeMillis() + 10_000;
        while (controller.getCallback() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        AppInfoCallback callback = controller.getCallback();
        assertTrue(callback instanceof UsedResources);

        // the collector fetches the apps' network figures ahead of a scan
        boolean fetchStarted = false;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            fetchStarted |= started.getComponent() != null && NetStatFetchService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(fetchStarted);

        // plugging the charger in is kept (from Android 7 the collector registers for it)
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        UsedResourcesSettings settings = UsedResourcesComponentHolder.getComponent().getSettings();
        assertTrue(settings.getLong("lastPowerConnected") > 0);

        // a scan job asks for the game's resources
        AppInfoRawResources resources = callback.collectRawResources(new AppInfoCallback.ScanJob() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public boolean isCanceled() {
                return false;
            }
        }, Collections.singleton("com.example.game"));

        assertEquals(Integer.valueOf(Build.VERSION.SDK_INT), resources.api_level);
        assertEquals(Long.valueOf(0L), resources.last_check);
        assertFalse(resources.permissions.read_phone_state);
        assertEquals(1, resources.app_info_raw.size());
        AppInfoStats stats = resources.app_info_raw.get(0);
        assertEquals("com.example.game", stats.package_name);
        assertEquals("com.android.vending", stats.source_package);
        // the scan time is the next scan's start
        assertTrue(settings.getLong("lastScanTimestamp") > 0);
    }
}
