/*
 * Reports the package believed to be in the foreground, using one of three detection paths chosen
 * by platform version and, on API 21–22, by whether usage stats return data. Older platforms read
 * the top running task, and API 21–22 without usage data read the first running process. Otherwise
 * the newest foreground usage event is read. The usage-event path keeps the last package it saw in
 * a static field and returns it again when no newer event is found, so that value is shared by all
 * callers.
 */
package com.obvivik.applocker;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.obvivik.tuneup.UsageStatsUtil;
import com.ixvozo.toolkit.log2.Logger;

import java.util.List;

public class RunningAppDetector {

    /**
     * Starts as an empty string and is only updated by detectViaUsageEvents.
     */
    private static String currentPackage = "";

    /**
     * getDetectionMode returns one of the three cases on every branch, so the switch always sets
     * info to a non-null result.
     */
    public static ForegroundInfo getForegroundInfo(Context context) {
        // 1. get current detection mode
        DetectionMode detectionMode = getDetectionMode(context);
        // 2. use the detection mode to get the running app
        ForegroundInfo info = null;
        switch (detectionMode) {
            case PRE_LOLLIPOP:
                info = detectViaRunningTasks(context);
                break;
            case LOLLIPOP:
                info = detectViaRunningProcesses(context);
                break;
            case POST_LOLLIPOP:
                info = detectViaUsageEvents(context);
                break;
        }
        return info;
    }

    /**
     * Below API 21 running tasks are used, and from API 23 usage events. On API 21–22 usage stats
     * are queried from now minus uptime to now. An empty or null result selects running processes,
     * and any data selects usage events.
     */
    private static DetectionMode getDetectionMode(Context context) {
        // determine which one of the detection methods we're going to use to determine the foreground application
        DetectionMode detectionMode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 1. we can use running tasks
            detectionMode = DetectionMode.PRE_LOLLIPOP;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 2. use the usage events if usage stats return data, otherwise running processes
            long time = System.currentTimeMillis();
            List<UsageStats> stats = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST, time - SystemClock.uptimeMillis(),
                    time);
            if (stats == null || stats.isEmpty()) {
                detectionMode = DetectionMode.LOLLIPOP;
            } else {
                detectionMode = DetectionMode.POST_LOLLIPOP;
            }
        } else {
            // 3. we can use the usage events
            detectionMode = DetectionMode.POST_LOLLIPOP;
        }
        return detectionMode;
    }

    private static ForegroundInfo detectViaRunningTasks(Context context) {
        ForegroundInfo info = new ForegroundInfo();
        try {
            // Asks for one task, the most recent. Any exception is logged and an info object with
            // null fields is returned.
            List<ActivityManager.RunningTaskInfo> recentTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            if (recentTasks != null && !recentTasks.isEmpty()) {
                info.packageName = recentTasks.get(0).topActivity.getPackageName();
                info.className = recentTasks.get(0).topActivity.getClassName();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return info;

    }

    private static ForegroundInfo detectViaRunningProcesses(Context context) {
        ForegroundInfo info = new ForegroundInfo();
        try {
            List<ActivityManager.RunningAppProcessInfo> recentTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (recentTasks != null && !recentTasks.isEmpty()) {
                // The first listed process is taken, and its process name fills both packageName
                // and className.
                info.packageName = recentTasks.get(0).processName;
                info.className = recentTasks.get(0).processName;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return info;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ForegroundInfo detectViaUsageEvents(Context context) {
        ForegroundInfo info = new ForegroundInfo();
        UsageEvents.Event lastUsed = UsageStatsUtil.findRecentForegroundEvent(context);
        // When no recent foreground event is found, the previously stored package is returned
        // unchanged, which is "" before any event.
        if (lastUsed != null) {
            currentPackage = lastUsed.getPackageName();
        }
        info.packageName = currentPackage;
        info.className = currentPackage;
        return info;
    }

    /**
     * Possible detection modes.
     */
    private enum DetectionMode {
        PRE_LOLLIPOP,
        LOLLIPOP,
        POST_LOLLIPOP;
    }

    /**
     * The fields are package-private and filled by the detectors; only packageName has a public
     * getter.
     */
    public static class ForegroundInfo {
        String packageName;
        String className;

        public String getPackageName() {
            return packageName;
        }
    }
}
