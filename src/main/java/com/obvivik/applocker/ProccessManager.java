package com.obvivik.applocker;

import com.obvivik.AvApplication;

/**
 * The process/task side of the foreground app: the name of the task on top (its package, or the
 * first running process's name where the system gives no tasks; see RunningAppDetector).
 */
public class ProccessManager {

    /**
     * The top task's package name, or null when it is not known (no application yet, or the
     * system reports none).
     */
    public static String getTopTaskName() {
        AvApplication app = AvApplication.getInstance();
        if (app == null) {
            return null;
        }
        RunningAppDetector.ForegroundInfo info = RunningAppDetector.getForegroundInfo(app);
        return info != null ? info.packageName : null;
    }
}
