/*
 * CPU time of the running app processes, per package, in milliseconds: user + system time from
 * /proc/<pid>/stat (clock ticks of 10 ms). Each call measures now and reports the growth since the
 * previous measurement when that one was taken at or after the given time, else the whole time.
 * Processes whose stat the system does not let this app read are left out.
 */
package com.avast.android.appinfo.usedresources.scanner.cpu;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpuMeasurementAggregator {

    private static final long MILLIS_PER_TICK = 10L;

    private final Context context;
    private Map<String, Long> lastMeasurement;
    private long lastMeasurementTime = -1L;

    public CpuMeasurementAggregator(Context context) {
        this.context = context;
    }

    public synchronized Map<String, Long> getCpuUsage(long since) {
        Map<String, Long> now = measure();
        Map<String, Long> result = new HashMap<>();
        boolean relative = lastMeasurement != null && lastMeasurementTime >= since;
        for (Map.Entry<String, Long> entry : now.entrySet()) {
            Long before = relative ? lastMeasurement.get(entry.getKey()) : null;
            long used = before != null && before <= entry.getValue() ? entry.getValue() - before : entry.getValue();
            result.put(entry.getKey(), used);
        }
        lastMeasurement = now;
        lastMeasurementTime = System.currentTimeMillis();
        return result;
    }

    private Map<String, Long> measure() {
        Map<String, Long> cpu = new HashMap<>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return cpu;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            Long millis = readCpuMillis(process.pid);
            if (millis == null || process.pkgList == null) {
                continue;
            }
            for (String packageName : process.pkgList) {
                Long sum = cpu.get(packageName);
                cpu.put(packageName, (sum != null ? sum : 0L) + millis);
            }
        }
        return cpu;
    }

    /** utime and stime are the 14th and 15th fields of /proc/<pid>/stat (after the name in parentheses). */
    private static Long readCpuMillis(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * MILLIS_PER_TICK;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
