package com.obvivik.applocker;

import android.content.Context;

/**
 * The app in the foreground, as RunningAppDetector finds it for the API level.
 */
public final class ForegroundAppTracker {

    private ForegroundAppTracker() {
    }

    public static ForegroundApp getForegroundApp(Context context) {
        RunningAppDetector.ForegroundInfo info = RunningAppDetector.getForegroundInfo(context);
        return new ForegroundApp(info.packageName, info.className);
    }

    /**
     * Package and activity (or process) name; either may be null when nothing was found.
     */
    public static class ForegroundApp {
        public final String packageName;
        public final String activity;

        ForegroundApp(String packageName, String activity) {
            this.packageName = packageName;
            this.activity = activity;
        }

        public String getProcessName() {
            return packageName;
        }
    }
}
