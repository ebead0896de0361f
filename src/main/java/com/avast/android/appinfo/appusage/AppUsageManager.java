/*
 * Answers the app-usage questions of the insights screens (AppUsageStatsProvider) from the system's usage
 * statistics (UsageStatsManager, needs usage access). Answers are cached per query until clear()
 * (the screens clear it when they close; the reporting job clears it on each run).
 */
package com.avast.android.appinfo.appusage;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.obvivik.tablet.billing.AggregatedUsageStats;
import com.obvivik.tablet.billing.AppUsageStatsProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AppUsageManager implements AppUsageStatsProvider {

    private static final long LAST_USAGE_LOOKBACK = TimeUnit.DAYS.toMillis(365);

    private final Context context;
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public AppUsageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public long getLastUsage(String packageName) {
        String key = "last:" + packageName;
        Long cached = (Long) cache.get(key);
        if (cached != null) {
            return cached;
        }
        long now = System.currentTimeMillis();
        long last = 0L;
        for (UsageStats stats : query(UsageStatsManager.INTERVAL_BEST, now - LAST_USAGE_LOOKBACK, now)) {
            if (packageName.equals(stats.getPackageName()) && stats.getTotalTimeInForeground() > 0) {
                last = Math.max(last, stats.getLastTimeUsed());
            }
        }
        cache.put(key, last);
        return last;
    }

    @Override
    public Set<String> getPackageNames(long from) {
        Set<String> names = new HashSet<>();
        for (UsageStats stats : query(UsageStatsManager.INTERVAL_BEST, from, System.currentTimeMillis())) {
            if (stats.getTotalTimeInForeground() > 0) {
                names.add(stats.getPackageName());
            }
        }
        return names;
    }

    /**
     * Usage per day: the key is the start of the day (local midnight), from the day of {@code from}
     * to the day of {@code to}; each value lists the apps used that day.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<Long, List<AggregatedUsageStats>> getUsageStats(long from, long to) {
        String key = "stats:" + startOfDay(from) + ":" + to;
        Map<Long, List<AggregatedUsageStats>> cached = (Map<Long, List<AggregatedUsageStats>>) cache.get(key);
        if (cached != null) {
            return cached;
        }
        Map<Long, List<AggregatedUsageStats>> result = new TreeMap<>();
        for (long day = startOfDay(from); day <= to; day = nextDay(day)) {
            Map<String, long[]> perPackage = new HashMap<>();
            for (UsageStats stats : query(UsageStatsManager.INTERVAL_DAILY, day, Math.min(nextDay(day), to))) {
                if (stats.getTotalTimeInForeground() <= 0 || stats.getFirstTimeStamp() >= nextDay(day)) {
                    continue;
                }
                long[] values = perPackage.get(stats.getPackageName());
                if (values == null) {
                    values = new long[3];
                    perPackage.put(stats.getPackageName(), values);
                }
                values[0]++;
                values[1] += stats.getTotalTimeInForeground();
                values[2] = Math.max(values[2], stats.getLastTimeUsed());
            }
            List<AggregatedUsageStats> dayStats = new ArrayList<>();
            for (Map.Entry<String, long[]> entry : perPackage.entrySet()) {
                long[] v = entry.getValue();
                dayStats.add(new AggregatedUsageStats(entry.getKey(), (int) v[0], v[1], v[2]));
            }
            result.put(day, dayStats);
        }
        if (!result.isEmpty()) {
            cache.put(key, result);
        }
        return result;
    }

    @Override
    public long getUsageTimeBetween(String packageName, long from, long to) {
        long total = 0L;
        for (UsageStats stats : query(UsageStatsManager.INTERVAL_DAILY, startOfDay(from), to)) {
            if (packageName.equals(stats.getPackageName())) {
                total += stats.getTotalTimeInForeground();
            }
        }
        return total;
    }

    private List<UsageStats> query(int interval, long from, long to) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return Collections.emptyList();
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return Collections.emptyList();
        }
        List<UsageStats> stats = manager.queryUsageStats(interval, from, to);
        return stats != null ? stats : Collections.<UsageStats>emptyList();
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long nextDay(long dayStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }
}
