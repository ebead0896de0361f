package com.obvivik.core.scanners;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scanner's settings, kept in the "scan_settings" preferences: URL anti-phishing (the URL
 * filter), compatibility mode, alliance (cloud) scanning, the virus-definition version the scan
 * reports carry ("incAvi") and the cached count of files a full scan walks. Whether a full scan
 * runs is scan state, read from DatabaseStatusChecker.
 */
public class ScanSettings {

    static final String PREFS_NAME = "scan_settings";

    private static final String KEY_URL_ANTI_PHISHING = "url_anti_phishing";
    private static final String KEY_COMPATIBILITY_MODE = "compatibility_mode";
    private static final String KEY_ALLIANCE_SCANNING = "alliance_scanning";
    private static final String KEY_INC_AVI = "inc_avi";
    private static final String KEY_CACHED_FILE_COUNT = "cached_file_count";
    private static final String KEY_CACHED_FILE_COUNT_TIME = "cached_file_count_time";

    private final Context context;
    private final SharedPreferences prefs;

    public ScanSettings(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** On unless the user turned it off. */
    public boolean isUrlAntiPhishingEnabled() {
        return prefs.getBoolean(KEY_URL_ANTI_PHISHING, true);
    }

    public void setUrlAntiPhishing(boolean enabled) {
        prefs.edit().putBoolean(KEY_URL_ANTI_PHISHING, enabled).apply();
    }

    /** The URL filter feature starts with this state: on while URL anti-phishing is on. */
    public boolean getUrlFilterState() {
        return isUrlAntiPhishingEnabled();
    }

    public void setCompatibilityMode(boolean compatibilityMode) {
        prefs.edit().putBoolean(KEY_COMPATIBILITY_MODE, compatibilityMode).apply();
    }

    public boolean isAllianceScanningEnabled() {
        return prefs.getBoolean(KEY_ALLIANCE_SCANNING, false);
    }

    /** The definitions version the detection reports name; "" until the engine set one. */
    public String getIncAvi() {
        return prefs.getString(KEY_INC_AVI, "");
    }

    /** -1 until a full scan has counted the files. */
    public int getCachedFileCount() {
        return prefs.getInt(KEY_CACHED_FILE_COUNT, -1);
    }

    public long getCachedFileCountTime() {
        return prefs.getLong(KEY_CACHED_FILE_COUNT_TIME, 0L);
    }

    /** Keeps count with the time it was taken. */
    public void setCachedFileCount(int count) {
        prefs.edit().putInt(KEY_CACHED_FILE_COUNT, count)
                .putLong(KEY_CACHED_FILE_COUNT_TIME, System.currentTimeMillis()).apply();
    }

    public boolean isFullScanInProgress() {
        return new DatabaseStatusChecker(context).isScanInProgress();
    }
}
