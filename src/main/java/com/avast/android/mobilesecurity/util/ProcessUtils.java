/*
 * Collects the apps or processes that are currently running, plus total RAM, available RAM and
 * per-process memory figures. On Android O and later, getRunningApps builds its set only from
 * usage statistics over a recent window. On older releases it merges the processes found by
 * getProcessList, which scans the numeric entries under /proc, with the running services that
 * ActivityManager reports. Only the total-RAM lookup keeps a /proc fallback, for releases before
 * Jelly Bean. The private helpers parse process ids and command lines and open the files, and they
 * return null or false instead of throwing.
 */
package com.avast.android.mobilesecurity.util;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.UsageAccessUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessUtils {
    /**
     * Returns an empty set when the device is on Android O or later and usage-stats access is
     * missing, because that branch returns before the /proc and service lookups.
     */
    public static Set<ProcessInfo> getRunningApps(Context context, AppSettings appSettings) {
        Set<ProcessInfo> result = new HashSet<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (UsageAccessUtils.hasUsageStatsAccess(context)) {
                final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

                final long currentTime = System.currentTimeMillis();
                final long desiredStatsPeriod = appSettings.getUsageSettings().getStatsPeriod();
                final long maxStatsPeriod = TimeUnit.MINUTES.toMillis(30);
                // A configured period is used only when it is positive and shorter than 30
                // minutes; otherwise it falls back to 30 minutes. For example, 5 minutes stays 5
                // minutes, while 0, a negative value or 45 minutes all become 30 minutes
                // (1,800,000 ms).
                final long statsPeriod = (desiredStatsPeriod > 0 && desiredStatsPeriod < maxStatsPeriod) ? desiredStatsPeriod : maxStatsPeriod;

                List<UsageStats> stats = usageStatsManager.
                        queryUsageStats(UsageStatsManager.INTERVAL_BEST, currentTime - statsPeriod, currentTime);

                if (stats != null && !stats.isEmpty()) {
                    for (UsageStats stat:stats) {
                        // UsageStats has no process id, so every entry gets pid 1 and uses the
                        // package name as both process and package.
                        result.add(new ProcessInfo(1, stat.getPackageName(), stat.getPackageName()));
                    }
                }
            }
            return result;
        }

        // First method - read processes from /proc
        result.addAll(getProcessList());

        // Second method - add running services
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> services = null;
        // A NullPointerException from getRunningServices is logged and leaves services null, so
        // the result then holds only the /proc entries.
        try {
            services = activityManager.getRunningServices(Integer.MAX_VALUE);
        } catch (NullPointerException e) {
            FeatureTags.util.info(e, "Failed to get list of running services.");
        }

        // Extract running services
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Services with a pid of 0 or less are skipped; the same check as the /proc scan.
                if (isValidPid(service.pid)) {
                    result.add(new ProcessInfo(service.pid, service.process, service.service.getPackageName()));
                }
            }
        }

        return result;
    }

    /**
     * Each element pairs a numeric /proc directory whose first command-line argument contains a
     * dot after its first character with that argument stripped of any ":suffix". Returns an empty
     * list when /proc cannot be listed.
     */
    public static List<ProcessInfo> getProcessList() {
        List<ProcessInfo> result = new ArrayList<>();

        // List processes
        String[] files = new File("/proc/").list();
        if (files == null) {
            return result;
        }

        // Iterate over them all to find correct directories
        StringBuilder buffer = new StringBuilder();
        for (String file : files) {
            // Only numeric names can be processes
            int pid = -1;
            // Names that do not parse as integers, such as "self" or "meminfo", leave pid at -1,
            // which isValidPid rejects.
            try {
                pid = Integer.parseInt(file);
            } catch (NumberFormatException e) {
                // Not a number, ignore
            }

            if (isValidPid(pid)) {
                // Try to read command line contained in cmdline file
                final String path = "/proc/" + file + "/cmdline";
                final File cmdlineFile = new File(path);
                FileInputStream inputStream = null;
                // Unreadable cmdline files, such as those of other users' processes, are skipped
                // without opening a stream.
                if (cmdlineFile.canRead()) {
                    inputStream = openStream(cmdlineFile);
                }

                if (inputStream != null) {
                    try {
                        // The builder is reused across iterations, so it must be cleared before
                        // each process is read.
                        buffer.setLength(0);
                        int readByte = 0;
                        // Arguments in cmdline are separated by NUL bytes, so reading stops at the
                        // first NUL and keeps only the first argument. Each byte is cast straight
                        // to a char, so only single-byte characters come through unchanged.
                        while ((readByte = inputStream.read()) != -1 && readByte != 0) {
                            buffer.append((char) readByte);
                        }

                        // This process is a package name or a process with suffix, added here
                        String cmdline = buffer.toString();
                        // For example, "com.example.app:remote" passes and is stored with package
                        // "com.example.app", while "/system/bin/sh" has no dot and is dropped.
                        if (isPackageName(cmdline)) {
                            String packageName = stripProcessSuffix(cmdline);
                            result.add(new ProcessInfo(pid, cmdline, packageName));
                        }
                    } catch (IOException e) {
                        FeatureTags.util.debug("Cannot read " + path);
                    } finally {
                        // Runs even after a read failure, so every stream opened in the loop is
                        // closed.
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            FeatureTags.util.debug("Cannot close " + path);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns 0 only when /proc/meminfo cannot be read on the pre-Jelly Bean path.
     */
    public static long getTotalRam(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        } else {
            // Read memory info
            RandomAccessFile reader = null;

            try {
                reader = new RandomAccessFile("/proc/meminfo", "r");

                String line = reader.readLine();
                // Every run of digits on the first line is matched, and only the last one is kept
                // as the value parsed.
                Matcher re = Pattern.compile("(\\d+)").matcher(line);
                String totalMem = "";
                while(re.find()) {
                    totalMem = re.group(1);
                }
                return Long.parseLong(totalMem) * 1024L;
            } catch (IOException e) {
                FeatureTags.common.warn(e, "Failed to read total RAM from /proc/meminfo!");
            } finally {
                CursorUtils.closeQuietly(reader);
            }

            return 0L;
        }
    }

    /**
     * Reads the availMem field from a freshly filled ActivityManager.MemoryInfo.
     */
    public static long getAvailableRam(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.availMem;
    }

    public static String stripProcessSuffix(String process) {
        // Everything before the first colon is kept: "com.example.app:remote" gives
        // "com.example.app", and a name without a colon is returned unchanged.
        String[] processParts = process.split(":");

        return processParts[0];
    }

    private static boolean isPackageName(String cmdline) {
        // Requires a dot after the first character, so ".foo" and "foo" are both rejected.
        return cmdline.indexOf(".") > 0;
    }

    /**
     * Returns null when the file disappears between the canRead check and the open, which the
     * caller treats like an unreadable file.
     */
    private static FileInputStream openStream(File cmdline) {
        try {
            return new FileInputStream(cmdline);
        } catch (FileNotFoundException e) {
            FeatureTags.util.debug(cmdline.getName() + " not found.");
        }

        return null;
    }

    private static boolean isValidPid(int pid) {
        return pid > 0;
    }

    /**
     * Returns the first entry's total private dirty value multiplied by 1024, or 0 when the
     * returned array is null or empty.
     */
    public static long getPrivateDirtyKb(ActivityManager activityManager, int pid){
        long privateDirtyKb = 0;

        final Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(new int[]{pid});
        if((memoryInfoArray != null) && (memoryInfoArray.length > 0)){
            privateDirtyKb = memoryInfoArray[0].getTotalPrivateDirty() * 1024L;
        }

        return privateDirtyKb;
    }
}
