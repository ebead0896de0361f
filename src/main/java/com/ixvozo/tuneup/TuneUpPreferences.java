package com.ixvozo.tuneup;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.ServiceMessenger;

/**
 * The task killer's and the data-usage counter's settings, read through the toolkit's application
 * context (ToolkitInitializer sets it at the program's start). Units are indexes into the
 * dialogs' unit arrays: quota 0 = MB, 1 = GB; package cycle 0 = days, 1 = months.
 */
public final class TuneUpPreferences {

    static final String PREFS_NAME = "tuneup_prefs";

    private static final String KEY_CLOSE_ALL_CONFIRMATION = "close_all_confirmation";
    private static final String KEY_USAGE_WARNING = "usage_warning_on";
    private static final String KEY_USAGE_WARNING_PERCENT = "usage_warning_percent";
    private static final String KEY_QUOTA = "quota";
    private static final String KEY_QUOTA_UNIT = "quota_unit";
    private static final String KEY_PACKAGE_CYCLE = "package_cycle";
    private static final String KEY_PACKAGE_CYCLE_UNIT = "package_cycle_unit";

    public static final int QUOTA_UNIT_MB = 0;
    public static final int QUOTA_UNIT_GB = 1;

    private TuneUpPreferences() {
    }

    private static SharedPreferences prefs() {
        return ServiceMessenger.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isCloseAllConfirmationEnabled() {
        return prefs().getBoolean(KEY_CLOSE_ALL_CONFIRMATION, true);
    }

    public static void disableCloseAllConfirmation() {
        prefs().edit().putBoolean(KEY_CLOSE_ALL_CONFIRMATION, false).apply();
    }

    public static boolean isUsageWarningEnabled() {
        return prefs().getBoolean(KEY_USAGE_WARNING, true);
    }

    public static int getUsageWarningPercent() {
        return prefs().getInt(KEY_USAGE_WARNING_PERCENT, 90);
    }

    public static void setUsageWarning(boolean enabled, int percent) {
        prefs().edit().putBoolean(KEY_USAGE_WARNING, enabled).putInt(KEY_USAGE_WARNING_PERCENT, percent).apply();
    }

    /** 0 means no quota was set. */
    public static float getQuota() {
        return prefs().getFloat(KEY_QUOTA, 0f);
    }

    public static int getQuotaUnit() {
        return prefs().getInt(KEY_QUOTA_UNIT, QUOTA_UNIT_MB);
    }

    public static void setQuota(float quota, int unit) {
        prefs().edit().putFloat(KEY_QUOTA, quota).putInt(KEY_QUOTA_UNIT, unit).apply();
    }

    /** The quota in bytes, 0 when none was set. */
    public static long getQuotaBytes() {
        long mb = 1024L * 1024L;
        return (long) (getQuota() * (getQuotaUnit() == QUOTA_UNIT_GB ? mb * 1024L : mb));
    }

    public static int getPackageCycle() {
        return prefs().getInt(KEY_PACKAGE_CYCLE, 1);
    }

    public static int getPackageCycleUnit() {
        return prefs().getInt(KEY_PACKAGE_CYCLE_UNIT, 1);
    }

    public static void setPackageCycle(int cycle, int unit) {
        prefs().edit().putInt(KEY_PACKAGE_CYCLE, cycle).putInt(KEY_PACKAGE_CYCLE_UNIT, unit).apply();
    }
}
