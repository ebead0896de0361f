package com.avast.android.mobilesecurity.app.datausage.loader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/**
 * Data usage as a new user sets it up in app insights' Data tab: the plan and its alert, the apps listed, the alert
 * raised, the days left in the plan's cycle (the system's network stats answered by ShadowStats and ShadowAppStats).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DataUsageAlertTest.ShadowStats.class, DataUsageAlertTest.ShadowSim.class, DataUsageAlertTest.ShadowAppStats.class})
public class DataUsageAlertTest {

    private static final long USED = 850_000_000L;

    /** What the system's network stats answer for the SIM (ShadowStats); phoneWithTraffic sets USED. */
    public static long used = USED;

    /**
     * The Data tab of app insights, as a new user sets it up: its "Set up" button opens the data plan screen (route 76,
     * first run); a saved 1000 MB plan turns data usage on, the alerts screen (route 75) sets the alert at 75 %, and the
     * tab lists the app the system's network stats show 30 MB for (com.example.browser, "Browser"). The data usage
     * service the tab starts loads the period's use (850 MB on the SIM) and raises the "81 % used" alert next to its
     * persistent notification.
     */
    @Test
    public void aPlanSetUpInTheDataTabListsTheAppsAndRaisesTheAlert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithTraffic(app);
        FirstStart.acceptEula(app);

        ActivityController<AppInsightsActivity> tab = Robolectric.buildActivity(AppInsightsActivity.class, AppInsightsActivity.createDataIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tab.get().findViewById(R.id.data_usage_action_view).findViewById(R.id.action).performClick();
        Intent setup = DashboardNavigationTest.next(app, SettingsDataUsageSetupActivity.class);
        SettingsDataUsageSetupActivity plan = Robolectric.buildActivity(SettingsDataUsageSetupActivity.class, setup).setup().get();
        ((EditText) plan.findViewById(R.id.settings_data_usage_setup_limit)).setText("1000");
        plan.findViewById(R.id.settings_data_usage_setup_save).performClick();
        new ActivityRouter().open(app, 75);
        SettingsDataUsageAlertsActivity alerts = Robolectric.buildActivity(SettingsDataUsageAlertsActivity.class,
                DashboardNavigationTest.next(app, SettingsDataUsageAlertsActivity.class)).setup().get();
        alerts.findViewById(R.id.settings_data_usage_alerts_threshold_75).performClick();
        tab.pause().stop().restart().start().resume();

        String shown = listed(tab.get());
        assertTrue(shown, shown.contains("Browser|"));

        // the system runs the data usage service the tab started
        Intent started = startedLoader(app);
        assertNotNull("the tab runs the data usage service", started);
        Robolectric.buildService(DataUsageLoaderService.class, started).create().startCommand(0, 1);
        Notification alert = null;
        for (int i = 0; i < 500 && alert == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            alert = find(app, "81% of your data plan used");
            Thread.sleep(10);
        }
        assertNotNull("the alert is shown", alert);
        assertNotNull("the persistent notification shows the period's use", find(app, "Data usage"));
        assertNull("the plan is not used up", find(app, "Data plan used up"));
    }

    /**
     * App insights from the dashboard's drawer, its Data tab tapped: a plan from the 3rd set up there ("Set up", the
     * data plan screen) heads the list with "Cycle ends in" the days to the plan's next 3rd; the plan moved to the 20th
     * (the tab's menu, the same screen) gives the days to the next 20th.
     */
    @Test
    public void theCycleEndsOnThePlansNextStartDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneWithTraffic(app);
        ActivityController<AppInsightsActivity> insights = planFromTheDataTab(app, 3);
        String shown = listed(insights.get());
        assertTrue(shown, shown.contains(cycleEndsIn(app, 3)));

        shadowOf(insights.get()).clickMenuItem(R.id.action_package_settings);
        plan(app, 20);
        insights.pause().stop().restart().start().resume();
        shown = listed(insights.get());
        assertTrue(shown, shown.contains(cycleEndsIn(app, 20)));
    }

    /** The data usage service the app started last (null if none). */
    public static Intent startedLoader(Application app) {
        Intent started = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            started = DataUsageLoaderService.class.getName().equals(next.getComponent().getClassName()) ? next : started;
        }
        return started;
    }

    /** The dashboard's drawer, App insights, its Data tab, "Set up": the plan from the given day saved, the tab shown again. */
    public static ActivityController<AppInsightsActivity> planFromTheDataTab(Application app, int day) {
        DashboardNavigationTest.dashboard().findViewById(R.id.drawer_app_insights).performClick();
        ActivityController<AppInsightsActivity> insights = Robolectric.buildActivity(AppInsightsActivity.class,
                DashboardNavigationTest.next(app, AppInsightsActivity.class)).setup();
        ((TabLayout) insights.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        insights.get().findViewById(R.id.data_usage_action_view).findViewById(R.id.action).performClick();
        plan(app, day);
        insights.pause().stop().restart().start().resume();
        return insights;
    }

    /** The data plan screen the user was sent to: 1000 MB from the given day of the month, saved. */
    public static void plan(Application app, int day) {
        SettingsDataUsageSetupActivity plan = Robolectric.buildActivity(SettingsDataUsageSetupActivity.class,
                DashboardNavigationTest.next(app, SettingsDataUsageSetupActivity.class)).setup().get();
        ((EditText) plan.findViewById(R.id.settings_data_usage_setup_limit)).setText("1000");
        ((NumberPicker) plan.findViewById(R.id.settings_data_usage_setup_cycle_day)).setValue(day);
        plan.findViewById(R.id.settings_data_usage_setup_save).performClick();
    }

    /** "Cycle ends in N days": N counted a date at a time from today to the next one on the given day of the month. */
    private static String cycleEndsIn(Application app, int day) {
        Calendar date = Calendar.getInstance();
        int days = 0;
        do {
            date.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        } while (date.get(Calendar.DAY_OF_MONTH) != day);
        return app.getString(R.string.data_usage_cycle_ends_category_label,
                app.getResources().getQuantityString(R.plurals.data_usage_left_days, days, days));
    }

    /** The texts of the tab's list once the app the system counts traffic for is listed. */
    public static String listed(AppInsightsActivity tab) throws InterruptedException {
        RecyclerView apps = tab.findViewById(R.id.data_usage_apps);
        String shown = "";
        for (int i = 0; i < 500 && !shown.contains("Browser|"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            apps.layout(0, 0, 1080, 4000);
            shown = texts(apps);
            Thread.sleep(10);
        }
        return shown;
    }

    /**
     * The phone: phone state and usage access granted, the system's network stats (ShadowStats), an installed app
     * (com.example.browser, "Browser"), the system's usage access settings, the data usage service's binder.
     */
    public static void phoneWithTraffic(Application app) throws Exception {
        used = USED;
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.PACKAGE_USAGE_STATS);
        networkStatsService(app);
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = 10123;
        browser.applicationInfo.nonLocalizedLabel = "Browser";
        shadowOf(app.getPackageManager()).installPackage(browser);
        shadowOf(app.getPackageManager()).setPackagesForUid(10123, browser.packageName);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        Intent bind = new Intent(app, DataUsageLoaderService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, DataUsageLoaderService.class),
                Robolectric.buildService(DataUsageLoaderService.class, bind).create().get().onBind(bind));
    }

    /** The system's network stats service, answered by ShadowStats. */
    private static void networkStatsService(Application app) throws Exception {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(Context.NETWORK_STATS_SERVICE, ReflectionHelpers.callConstructor(NetworkStatsManager.class,
                ReflectionHelpers.ClassParameter.from(Context.class, app),
                new ReflectionHelpers.ClassParameter(Class.forName("android.net.INetworkStatsService"), null)));
    }

    private static String texts(View view) {
        String result = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            result += texts(((ViewGroup) view).getChildAt(i));
        }
        return result;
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

    /** The system's per-SIM traffic: used (850 MB unless a test sets it) in any span asked for. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStats {
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            ReflectionHelpers.setField(bucket, "mRxBytes", used - 50_000_000L);
            ReflectionHelpers.setField(bucket, "mTxBytes", 50_000_000L);
            return bucket;
        }

        /** Per app: 30 MB for uid 10123. */
        @Implementation
        protected NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) {
            return Shadow.newInstanceOf(NetworkStats.class);
        }

        @Implementation
        protected void registerUsageCallback(int networkType, String subscriberId, long thresholdBytes,
                NetworkStatsManager.UsageCallback callback, Handler handler) {
        }

        @Implementation
        protected void unregisterUsageCallback(NetworkStatsManager.UsageCallback callback) {
        }
    }

    /** The system's per-app answer: one bucket, uid 10123 with 30 MB. */
    @Implements(NetworkStats.class)
    public static class ShadowAppStats {
        private boolean read;

        @Implementation
        protected boolean hasNextBucket() {
            return !read;
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            read = true;
            ReflectionHelpers.setField(bucket, "mUid", 10123);
            ReflectionHelpers.setField(bucket, "mRxBytes", 28_000_000L);
            ReflectionHelpers.setField(bucket, "mTxBytes", 2_000_000L);
            return true;
        }

        @Implementation
        protected void close() {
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
