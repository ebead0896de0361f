package com.obvivik.core.scanners;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The state of the scanner as the screens, badges, overlays and remote actions see it: the virus
 * definitions (present, being updated, up to date), the scans (running, last one, results the user
 * has not handled yet) and the switches the program sets on it (server kill switch, phone device,
 * automatic checks). The scanner side keeps the values in the "database_status" preferences under
 * the keys below.
 */
public class DatabaseStatusChecker {

    public static final String PREFS_NAME = "database_status";

    public static final String KEY_DB_AVAILABLE = "db_available";
    public static final String KEY_DB_UPDATING = "db_updating";
    public static final String KEY_DB_LAST_UPDATE = "db_last_update";
    public static final String KEY_SCAN_IN_PROGRESS = "scan_in_progress";
    public static final String KEY_LAST_SCAN_TIME = "last_scan_time";
    public static final String KEY_UNHANDLED_COUNT = "unhandled_count";
    public static final String KEY_PENDING_COUNT = "pending_count";
    public static final String KEY_KILL_SWITCH = "kill_switch";
    public static final String KEY_PHONE_DEVICE = "phone_device";
    public static final String KEY_AUTO_CHECK = "auto_check";

    /** Definitions older than this (7 days) are no longer up to date. */
    static final long UP_TO_DATE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final SharedPreferences prefs;

    public DatabaseStatusChecker(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The virus definitions are present and usable. */
    public boolean isAvailable() {
        return prefs.getBoolean(KEY_DB_AVAILABLE, false);
    }

    public boolean isDatabaseUpdateInProgress() {
        return prefs.getBoolean(KEY_DB_UPDATING, false);
    }

    public boolean isUpdating() {
        return isDatabaseUpdateInProgress();
    }

    /** Definitions present, no update running and the last update not older than 7 days. */
    public boolean isUpToDate() {
        long lastUpdate = prefs.getLong(KEY_DB_LAST_UPDATE, 0L);
        return isAvailable() && !isDatabaseUpdateInProgress() && lastUpdate > 0
                && System.currentTimeMillis() - lastUpdate < UP_TO_DATE_MILLIS;
    }

    /** Definitions present and neither an update nor a scan running. */
    public boolean isReady() {
        return isAvailable() && !isDatabaseUpdateInProgress() && !isScanInProgress();
    }

    public boolean isScanInProgress() {
        return prefs.getBoolean(KEY_SCAN_IN_PROGRESS, false);
    }

    /** 0 until the first scan has finished. */
    public long getLastScanTime() {
        return prefs.getLong(KEY_LAST_SCAN_TIME, 0L);
    }

    public boolean isFirstScanDone() {
        return getLastScanTime() != 0L;
    }

    /** Threats the last scans found that the user has neither fixed nor ignored. */
    public int getUnhandledCount() {
        return prefs.getInt(KEY_UNHANDLED_COUNT, 0);
    }

    /** Items still waiting for a verdict (queued for the cloud or the next scan). */
    public int getPendingCount() {
        return prefs.getInt(KEY_PENDING_COUNT, 0);
    }

    /** The server told the cloud scanner to stop contacting it. */
    public void setKillSwitch(boolean kill) {
        prefs.edit().putBoolean(KEY_KILL_SWITCH, kill).apply();
    }

    public void setPhoneDevice(boolean phoneDevice) {
        prefs.edit().putBoolean(KEY_PHONE_DEVICE, phoneDevice).apply();
    }

    /** Automatic (scheduled) definition checks on or off. */
    public void setAutoCheck(boolean autoCheck) {
        prefs.edit().putBoolean(KEY_AUTO_CHECK, autoCheck).apply();
    }
}
