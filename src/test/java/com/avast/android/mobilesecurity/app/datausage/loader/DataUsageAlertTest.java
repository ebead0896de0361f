package com.avast.android.mobilesecurity.app.datausage.loader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A 1 GB plan with an alert at 80 %: the start (DataUsageLoaderService.startIfEnabled) runs the
 * data usage service; it loads the period's use from the system's network stats (850 MB on the
 * SIM) and raises the "85 % of your data plan used" alert next to its persistent notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DataUsageAlertTest.ShadowStats.class, DataUsageAlertTest.ShadowSim.class})
public class DataUsageAlertTest {

    private static final long USED = 850_000_000L;

    @Test
    public void usagePastTheAlertRaisesTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.PACKAGE_USAGE_STATS);
        // the system's network stats service (answered by ShadowStats)
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(Context.NETWORK_STATS_SERVICE, ReflectionHelpers.callConstructor(NetworkStatsManager.class,
                ReflectionHelpers.ClassParameter.from(Context.class, app),
                new ReflectionHelpers.ClassParameter(Class.forName("android.net.INetworkStatsService"), null)));
        // the data plan screen's settings: data usage on, a 1 GB plan, the alert at 80 %
        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("datausage.Enabled", true)
                .putBoolean("datausage.FeatureEnabled", true)
                .putLong("datausage.DataLimit", 1_000_000_000L)
                .putInt("datausage.Limit", 80)
                .commit();

        AppSettings settings = MobileSecurityApplication.getComponent(app).getSettings();
        DataUsageLoaderService.startIfEnabled(app, settings);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the start runs the data usage service", started);
        Robolectric.buildService(DataUsageLoaderService.class, started).create().startCommand(0, 1);

        Notification alert = null;
        for (int i = 0; i < 500 && alert == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            alert = find(app, "85% of your data plan used");
            if (alert == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("the alert is shown", alert);
        assertNotNull("the persistent notification shows the period's use", find(app, "Data usage"));
        assertNull("the plan is not used up", find(app, "Data plan used up"));
    }

    private static Notification find(Application app, String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    /** The system's per-SIM traffic: 850 MB in any span asked for. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStats {
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            ReflectionHelpers.setField(bucket, "mRxBytes", USED - 50_000_000L);
            ReflectionHelpers.setField(bucket, "mTxBytes", 50_000_000L);
            return bucket;
        }

        @Implementation
        protected void registerUsageCallback(int networkType, String subscriberId, long thresholdBytes,
                NetworkStatsManager.UsageCallback callback, Handler handler) {
        }

        @Implementation
        protected void unregisterUsageCallback(NetworkStatsManager.UsageCallback callback) {
        }
    }

    /** One SIM. */
    @Implements(TelephonyManager.class)
    public static class ShadowSim extends ShadowTelephonyManager {
        @Implementation
        protected String getSubscriberId(int subId) {
            return "310260000000001";
        }
    }
}
