/*
 * Estimates what share of device memory is used by processes with a uid above 1000, and how much
 * memory is left. The constructor picks a process source by API level. Both sources share
 * BaseMemoryProvider, whose getUsedPercent adds up the total PSS in kB of each counted process
 * through ActivityManager and divides it by the MemTotal value read from /proc/meminfo. That sum
 * is kept in a field, so getAvailableMemory depends on the most recent getUsedPercent call.
 */
package com.obvivik.tuneup.taskkiller;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryInfoProvider {

    private MemoryProvider provider;

    public MemoryInfoProvider(Context context) {
        // On Lollipop and later the pids come from scanning /proc; on older releases
        // ActivityManager lists the running app processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            provider = new ProcfsProcessProvider(context);
        } else {
            provider = new LegacyProcessProvider(context);
        }
    }

    public int getUsedPercent() {
        return provider.getUsedPercent();
    }

    /**
     * Returns total memory minus the used total, both in kB, where the used total is what the
     * last getUsedPercent call summed.
     */
    public long getAvailableMemory() {
        return provider.getAvailableMemory();
    }

    /**
     * Builds process entries from /proc directory names alone, filling in only the pid and uid.
     */
    public static class ProcfsProcessProvider extends BaseMemoryProvider {

        public ProcfsProcessProvider(Context context) {
            super(context);
        }

        @Override
        public List<RunningAppProcessInfo> getRunningProcesses() {
            List<RunningAppProcessInfo> processesInfo = new ArrayList<RunningAppProcessInfo>();
            File procfsDir = new File("/proc");
            //noinspection ConstantConditions
            for (File f : procfsDir.listFiles()) {
                if (f.isDirectory()) {
                    int pid;
                    try {
                        // Only directories whose names parse as integers are taken as pids; every
                        // other entry is skipped.
                        pid = Integer.parseInt(f.getName());
                    } catch (NumberFormatException ignore) {
                        continue;
                    }
                    RunningAppProcessInfo info = new RunningAppProcessInfo();
                    info.pid = pid;
                    // Assume all are user processes
                    info.uid = 1001;
                    // A uid of 1001 passes the uid > 1000 check in getUsedPercent, so every pid
                    // found here is counted.
                    processesInfo.add(info);
                }
            }
            return processesInfo;
        }
    }

    public static class LegacyProcessProvider extends BaseMemoryProvider {

        public LegacyProcessProvider(Context context) {
            super(context);
        }

        @Override
        public List<RunningAppProcessInfo> getRunningProcesses() {
            return activityManager.getRunningAppProcesses();
        }

    }

    public static abstract class BaseMemoryProvider implements MemoryProvider {

        /**
         * Sum in kB of the counted processes' PSS from the last getUsedPercent call; it stays 0
         * until that call runs.
         */
        protected int usedMemory;

        protected final ActivityManager activityManager;

        public BaseMemoryProvider(Context context) {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        @Override
        public int getUsedPercent() {
            List<RunningAppProcessInfo> runningProcesses = getRunningProcesses();
            // Reset before summing so repeated calls do not add up; a null process list is treated
            // as empty, giving 0.
            usedMemory = 0;
            if (runningProcesses == null) {
                runningProcesses = Collections.emptyList();
            }
            for (RunningAppProcessInfo aiProcess : runningProcesses) {
                // Processes with uids up to 1000 are system processes; their memory is not counted.
                if (aiProcess.uid > 1000) {
                    // Using the pid, gets used memory as kilobytes.
                    int[] myMempid = new int[]{aiProcess.pid};
                    Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(myMempid);
                    Debug.MemoryInfo processMemoryInfo = memoryInfoArray[0];
                    // Adds the process's total PSS
                    usedMemory += processMemoryInfo.getTotalPss();
                }
            }

            Double totalMemory = readTotalMemory();
            // usedMemory is divided by a Double, so this is floating-point division. For example,
            // 512000 used of 2048000 total gives 25.0, which rounds to 25. A failed read makes the
            // total -1.0, and the result is then negative.
            double percentageOfMemoryInUse = (usedMemory / totalMemory) * 100;
            return (int) Math.round(percentageOfMemoryInUse);
        }

        @Override
        public long getAvailableMemory() {
            Double totalMemory = readTotalMemory();
            // The Double total is rounded to a long before the used kB are subtracted; after a
            // failed read that total is -1.
            return Math.round(totalMemory) - usedMemory;
        }

        protected Double readTotalMemory() {

            Double totalMemory;
            DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
            RandomAccessFile file;
            String MemTotal;
            try {
                file = new RandomAccessFile("/proc/meminfo", "r");
                MemTotal = file.readLine();
                // Takes the last run of digits on the first line, so "MemTotal: 2048000 kB" yields
                // 2048000. A line with no digits leaves an empty string, parseDouble then throws,
                // and -1.0 is returned as for any other read failure.
                Pattern p = Pattern.compile("(\\d+)");
                Matcher m = p.matcher(MemTotal);
                MemTotal = "";
                while (m.find()) {
                    MemTotal = m.group(1);
                }
                file.close();
                totalMemory = Double.parseDouble(MemTotal);
            } catch (Exception e) {
                e.printStackTrace();
                totalMemory = -1.0;
            }
            return totalMemory;
        }
    }

    public interface MemoryProvider {

        public List<RunningAppProcessInfo> getRunningProcesses();

        public int getUsedPercent();

        public long getAvailableMemory();

    }

}
