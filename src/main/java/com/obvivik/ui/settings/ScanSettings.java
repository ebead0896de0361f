package com.obvivik.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scan settings of the settings screens: how often the automatic scan runs.
 */
public final class ScanSettings {

    /** The preferences file of the scan settings. */
    public static final String PREFS_NAME = "scan_settings";

    private ScanSettings() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The automatic scan's interval, NEVER until the user picks one. */
    public static ScanInterval getAutoScanInterval(Context context) {
        return ScanInterval.fromValue(getPrefs(context).getLong("auto_scan_interval", -1L));
    }

    public static void setAutoScanInterval(Context context, ScanInterval interval) {
        getPrefs(context).edit().putLong("auto_scan_interval", interval.getValue()).apply();
    }

    /**
     * The automatic scan's interval as stored under "auto_scan_interval" (milliseconds, -1 for
     * none).
     */
    public enum ScanInterval {
        NEVER(-1L), DAILY(24L * 60 * 60 * 1000), WEEKLY(7L * 24 * 60 * 60 * 1000);

        private final long value;

        ScanInterval(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        /** The interval stored as value; NEVER for an unset or unknown value. */
        public static ScanInterval fromValue(long value) {
            for (ScanInterval interval : values()) {
                if (interval.value == value) {
                    return interval;
                }
            }
            return NEVER;
        }
    }
}
