package com.obvivik.tuneup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Program B's tune-up settings: power save (manual or automatic below a battery threshold), the
 * low-battery notification, the data-usage counter switch and the last storage reading. The keys
 * "auto_power_save_on" and "traffic_counter_on" are the ones PreferenceKeys reports.
 */
public class TuneUpManager {

    /** change_power_save_state values: power save turned on by the user or by the threshold. */
    public static final int STATE_MANUAL = 1;
    public static final int STATE_AUTO = 2;

    static final String PREFS_NAME = "tuneup_prefs";

    private static final String KEY_ENABLED = "tuneup_enabled";
    private static final String KEY_INTERVAL = "tuneup_interval";
    private static final String KEY_AUTO_POWER_SAVE = "auto_power_save_on";
    private static final String KEY_AUTO_POWER_SAVE_THRESHOLD = "auto_power_save_threshold";
    private static final String KEY_POWER_SAVE = "power_save";
    private static final String KEY_POWER_SAVE_STATE = "change_power_save_state";
    private static final String KEY_POWER_SAVE_DISMISSED = "power_save_dismissed";
    private static final String KEY_BATTERY_NOTIFICATION = "battery_notification";
    private static final String KEY_BATTERY_THRESHOLD = "battery_threshold";
    private static final String KEY_LAST_NOTIFIED_LEVEL = "last_notified_level";
    static final String KEY_TRAFFIC_COUNTER = "traffic_counter_on";
    private static final String KEY_STORAGE_FREE = "storage_free_percentage";

    private final SharedPreferences prefs;

    public TuneUpManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    public void setInterval(int interval) {
        prefs.edit().putInt(KEY_INTERVAL, interval).apply();
    }

    public boolean isAutoPowerSaveEnabled() {
        return prefs.getBoolean(KEY_AUTO_POWER_SAVE, false);
    }

    public int getAutoPowerSaveThreshold() {
        return prefs.getInt(KEY_AUTO_POWER_SAVE_THRESHOLD, 15);
    }

    public boolean isPowerSaveEnabled() {
        return prefs.getBoolean(KEY_POWER_SAVE, false);
    }

    /** True when power save is on because the user turned it on (not the threshold). */
    public boolean isPowerSaveManual() {
        return prefs.getInt(KEY_POWER_SAVE_STATE, STATE_AUTO) == STATE_MANUAL;
    }

    /** Turning power save off clears the dismissed flag, so the next low battery asks again. */
    public void setPowerSaveEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_POWER_SAVE, enabled);
        if (!enabled) {
            editor.putBoolean(KEY_POWER_SAVE_DISMISSED, false);
        }
        editor.apply();
    }

    public boolean isPowerSaveDismissed() {
        return prefs.getBoolean(KEY_POWER_SAVE_DISMISSED, false);
    }

    public boolean isBatteryNotificationsEnabled() {
        return prefs.getBoolean(KEY_BATTERY_NOTIFICATION, true);
    }

    /** The battery level (percent) at or below which the low-battery notification shows. */
    public int getThresholdLevel() {
        return prefs.getInt(KEY_BATTERY_THRESHOLD, 15);
    }

    /** 200 (above any level) means nothing has been notified since the battery charged. */
    public int getLastNotifiedLevel() {
        return prefs.getInt(KEY_LAST_NOTIFIED_LEVEL, 200);
    }

    public void setLastNotifiedLevel(int level) {
        prefs.edit().putInt(KEY_LAST_NOTIFIED_LEVEL, level).apply();
    }

    public boolean isTrafficCounterOn() {
        return prefs.getBoolean(KEY_TRAFFIC_COUNTER, false);
    }

    /** -1 until the storage has been measured once. */
    public int getStorageFreePercentage() {
        return prefs.getInt(KEY_STORAGE_FREE, -1);
    }

    public void setStorageFreePercentage(int percentage) {
        prefs.edit().putInt(KEY_STORAGE_FREE, percentage).apply();
    }
}
