/*
 * Wraps Android's usage-stats service to check whether this app may read usage data, to find the
 * app that most recently came to the foreground, and to list recently used apps with a per-package
 * count. getRecentlyUsedApps builds on getWeeklyUsageStats: it collapses the buckets to one entry
 * per package, orders them by last use, and keeps only packages that AppUsageCounter reports. The
 * permission check depends on the SDK level. From API 23 the app-op is read directly, while on 5.0
 * and 5.1 a non-empty stats query or AppLockTimer decides. All methods are static and share no
 * state.
 */
package com.obvivik.tuneup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.obvivik.AppLockTimer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UsageStatsUtil {

    /**
     * Looks only at events from the last two seconds and returns the MOVE_TO_FOREGROUND event with
     * the greatest timestamp, or null if none occurred in that window. A fresh Event is allocated
     * on each pass because getNextEvent fills the object it is given; reusing one object would let
     * later reads overwrite largestEvent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static UsageEvents.Event findRecentForegroundEvent(Context context) {
        // Starts at zero so any real event timestamp beats it. The strict comparison keeps the
        // first of several events with equal timestamps.
        Long largest= 0L;
        UsageEvents.Event largestEvent = null;
        UsageStatsManager usm = getUsageStatsManager(context);

        Calendar now = Calendar.getInstance();
        long ts = now.getTimeInMillis();
        now.add(Calendar.MILLISECOND, -2000);
        UsageEvents result = usm.queryEvents(now.getTimeInMillis(),ts);
        while(result.hasNextEvent()){
            UsageEvents.Event event = new UsageEvents.Event();
            result.getNextEvent(event);
            if (event != null && event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND&& event.getTimeStamp()>largest) {
                largest = event.getTimeStamp();
                largestEvent = event;
            }
        }
        return largestEvent ;
    }

    /**
     * Returns true whenever access cannot be checked (below API 21, or no usage-access settings
     * screen), so callers go ahead rather than block. On 5.0 and 5.1, fromAppLock makes it use
     * AppLockTimer's answer instead of querying.
     */
    public static boolean hasUsageAccess(Context context, boolean fromAppLock) {
        boolean ret=true;
        // usage_stats api available on Android >= 5.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                !isUsageAccessSettingsAvailable(context)) {
            // Can't check usage stats access.
            return true;
        }

        // Above Android 5.1 the app-op is checked directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return checkUsageStatsAppOp(context);
        }
        else {
            // Access is assumed when usage stats since boot are returned.
            if (!fromAppLock) {
                long now = System.currentTimeMillis();
                UsageStatsManager usageStatsManager = (UsageStatsManager) context
                        .getSystemService("usagestats");
                // The window starts at now minus uptime. For example, with now at 1,000,000 and
                // uptime at 300,000, stats are queried from 700,000 to now.
                List<UsageStats> stats = usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_BEST,
                        now - SystemClock.uptimeMillis(), now);
                ret = stats != null && !stats.isEmpty();
            }else {
                ret=AppLockTimer.hasUsageAccess();
            }
        }
        return ret;
    }


    /**
     * Returns daily-interval stats from one day ago to now. The list can hold several entries for
     * the same package, which getRecentlyUsedApps removes.
     */
    public static List<UsageStats> getWeeklyUsageStats(Context context) {
        UsageStatsManager usm = getUsageStatsManager(context);

        // Current date & time.
        Calendar now = Calendar.getInstance();
        long tsTo = now.getTimeInMillis();

        // Current date & time minus one day.
        now.add(Calendar.DAY_OF_WEEK, -1);
        long tsFrom = now.getTimeInMillis();

        // Get the UsageStats between tsFrom and tsTo.
        return usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, tsFrom, tsTo);
    }


    public static List<AppUsage> getRecentlyUsedApps(Context context) {

        List<UsageStats> weekStats = getWeeklyUsageStats(context);

        List<AppUsage> temp = new ArrayList<>();
        List<AppUsage> ret = new ArrayList<>();

        Map<String, AppUsage> hash = new HashMap<>();

        for (UsageStats wk : weekStats) {

            AppUsage appUsage = new AppUsage(wk.getLastTimeUsed(), wk.getPackageName(),
                0, 0);

            temp.add(appUsage);
        }

        // Make sure list is sorted by last time used, in descending order.
        Collections.sort(temp);

        for (AppUsage tempItem : temp) {

            if (!hash.containsKey(tempItem.packageName)) {
                hash.put(tempItem.packageName, tempItem);
            }
        }

        temp.clear();

        // HashMap values come back in no set order, which is why the list is sorted again after
        // this loop.
        for (AppUsage item : hash.values()) {
            temp.add(item);
        }

        // Make sure list is sorted by last time used, in descending order.
        Collections.sort(temp);

        // Only packages present in this map are returned, and each takes its count from it. The
        // elapsed field stays 0.
        Map<String, AppUsage> hashCount = new AppUsageCounter().getAppUsageCounts();

        for (AppUsage a : temp) {
            if (hashCount.containsKey(a.packageName)) {
                a.count = hashCount.get(a.packageName).count;
                ret.add(a);
            }
        }

        return ret;
    }

    /**
     * Unlike hasUsageAccess, this returns false in the cases where access cannot be checked.
     */
    public static boolean isUsageStatsSupported(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Can't use usage stats on API < 21.
            return false;
        } else if (!isUsageAccessSettingsAvailable(context)) {
            // Can't request usage access, the settings activity is not available.
            return false;
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static UsageStatsManager getUsageStatsManager(Context context) {

        return (UsageStatsManager) context.getSystemService("usagestats");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static boolean checkUsageStatsAppOp(Context context) {
        boolean ret = false;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow reports the mode without throwing. Any mode other than MODE_ALLOWED,
            // including MODE_DEFAULT, yields false.
            int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
            ret = (mode == AppOpsManager.MODE_ALLOWED);

        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, access is treated as denied.
            return false;
        }

        return ret;
    }

    private static boolean isUsageAccessSettingsAvailable(Context context) {
        Intent settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);

        @SuppressLint("InlinedApi") List<ResolveInfo> settingsCLf = context.getPackageManager()
            .queryIntentActivities(settingsIntent, 0);
        // True when at least one activity can handle the usage-access settings intent.
        return settingsCLf.size() > 0;
    }

    /**
     * Uses the raw Comparable and casts in compareTo, so comparing against a non-AppUsage object
     * throws ClassCastException. A null lastUsed throws NullPointerException.
     */
    public static class AppUsage implements Comparable {
        public Long lastUsed;
        public String packageName;
        public int count;
        public long elapsed;

        public AppUsage(Long last, String pack, int cnt,
                        long el) {

            lastUsed = last;
            packageName = pack;
            count = cnt;
            elapsed = el;

        }

        public AppUsage() {
        }

        @Override
        public int compareTo(Object o) {
            // The arguments are reversed so that sorting is descending by lastUsed. For example,
            // with this at 500 and o at 900, 900.compareTo(500) is positive, so the 900 entry
            // sorts first.
            return ((AppUsage) o).lastUsed.compareTo(this.lastUsed);
        }
    }
}
