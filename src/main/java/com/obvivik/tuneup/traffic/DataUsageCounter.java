package com.obvivik.tuneup.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.TrafficStats;

/**
 * Counts the mobile data used since the counter was turned on ("traffic_counter_on", the switch
 * TuneUpManager and PreferenceKeys read). The count is the device's mobile byte total minus the
 * total stored when counting started.
 */
public class DataUsageCounter {

    private static final String PREFS_NAME = "tuneup_prefs";
    private static final String KEY_ENABLED = "traffic_counter_on";
    private static final String KEY_BASELINE = "traffic_counter_baseline";

    private static DataUsageCounter instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private DataUsageCounter(Context context) {
        appContext = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** One counter per application. */
    public static synchronized DataUsageCounter getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DataUsageCounter(app);
        }
        return instance;
    }

    /** Whether the device has a mobile data network at all (tablets without SIM have none). */
    @SuppressWarnings("deprecation")
    public static boolean hasMobileData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void enable() {
        prefs.edit().putBoolean(KEY_ENABLED, true).putLong(KEY_BASELINE, mobileTotal()).apply();
    }

    public void disable() {
        prefs.edit().putBoolean(KEY_ENABLED, false).remove(KEY_BASELINE).apply();
    }

    /** Mobile bytes since the counter was turned on; 0 while it is off. */
    public long getUsedBytes() {
        if (!isEnabled()) {
            return 0L;
        }
        return Math.max(0L, mobileTotal() - prefs.getLong(KEY_BASELINE, 0L));
    }

    private static long mobileTotal() {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        return Math.max(0L, rx) + Math.max(0L, tx);
    }
}
