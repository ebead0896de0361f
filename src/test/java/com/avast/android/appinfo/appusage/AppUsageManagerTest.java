package com.avast.android.appinfo.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.obvivik.tablet.billing.AggregatedUsageStats;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** App insights' per-app usage comes from the system's usage statistics. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageManagerTest {

    @Test
    public void usageOfTodayIsReportedPerApp() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long lastUsed = Math.max(midnight.getTimeInMillis(), now - TimeUnit.HOURS.toMillis(1));
        UsageStats chat = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chat")
                .setFirstTimeStamp(midnight.getTimeInMillis())
                .setLastTimeStamp(now)
                .setLastTimeUsed(lastUsed)
                .setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(30))
                .build();
        UsageStatsManager system = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(system).addUsageStats(UsageStatsManager.INTERVAL_DAILY, chat);
        shadowOf(system).addUsageStats(UsageStatsManager.INTERVAL_BEST, chat);

        AppUsageManager usage = new AppUsageManager(context);

        assertEquals(TimeUnit.MINUTES.toMillis(30), usage.getUsageTimeBetween("com.example.chat", now - TimeUnit.DAYS.toMillis(6), now));
        assertEquals(lastUsed, usage.getLastUsage("com.example.chat"));
        assertTrue(usage.getPackageNames(now - TimeUnit.DAYS.toMillis(30)).contains("com.example.chat"));
        Map<Long, List<AggregatedUsageStats>> today = usage.getUsageStats(now, now);
        assertEquals(1, today.size());
        List<AggregatedUsageStats> apps = today.get(midnight.getTimeInMillis());
        assertEquals(1, apps.size());
        assertEquals("com.example.chat", apps.get(0).getPackageName());
        assertEquals(TimeUnit.MINUTES.toMillis(30), apps.get(0).getUsageTime());
    }
}
