/*
 * Keeps job timestamps, the persisted config version and one-time flags in a private
 * SharedPreferences file. Each value is written with apply, so the in-memory copy changes at once
 * and the disk write happens in the background. A missing long reads as -1, and the timestamp
 * getters treat -1 as absent and seed it with the current time.
 */
package com.avast.android.burger.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SharedPreferences based storage for one time events and timestamps.
 */
public final class PreferencesStorage implements BurgerStorage {

    private final SharedPreferences preferences;
    private final AtomicBoolean firstRunPending;

    public PreferencesStorage(Context context) {
        preferences = context.getSharedPreferences("burger", Context.MODE_PRIVATE);
        // The persisted flag is read once here. takeFirstRun then flips it in memory and writes
        // firstRunDone, so it returns true at most once per instance, and not after a restart once
        // the write lands.
        firstRunPending = new AtomicBoolean(!preferences.getBoolean("firstRunDone", false));
    }

    @Override
    public long getLong(String key) {
        return this.preferences.getLong(key, -1L);
    }

    @Override
    public void putLong(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    @Override
    public String getDeviceInfoFingerprint() {
        return this.preferences.getString("deviceInfoFingerprint", null);
    }

    @Override
    public void setDeviceInfoFingerprint(String fp) {
        this.preferences.edit().putString("deviceInfoFingerprint", fp).apply();
    }

    @Override
    public boolean takeFirstRun() {
        if (firstRunPending.compareAndSet(true, false)) {
            preferences.edit().putBoolean("firstRunDone", true).apply();
            return true;
        }
        return false;
    }

    @Override
    public long getConfigVersion() {
        return preferences.getLong("configVersion", 0L);
    }

    @Override
    public void setConfigVersion(long v) {
        preferences.edit().putLong("configVersion", v).apply();
    }

    @Override
    public boolean isDeviceInfoDone() {
        return preferences.getBoolean("deviceInfoDone", false);
    }

    @Override
    public void markDeviceInfoDone() {
        preferences.edit().putBoolean("deviceInfoDone", true).apply();
    }

    @Override
    public long getLastBurgerJob() {
        // When burgerJob is missing, val stays -1 while the key is seeded with now, so the
        // regular-job time wins this comparison. Otherwise the later of the two is returned:
        // burgerJob 900 with regular 1,200 yields 1,200.
        long val = getLong("burgerJob");
        if (val == -1L) {
            setBurgerJobTime(System.currentTimeMillis());
        }
        long regular = getLastRegularJob();

        if (regular > val) {
            return regular;
        }
        return val;
    }

    private void setBurgerJobTime(long milis) {
        preferences.edit().putLong("burgerJob", milis).apply();
    }

    @Override
    public void resetBurgerJob() {
        setBurgerJobTime(System.currentTimeMillis());
    }

    @Override
    public long getLastRegularJob() {
        long val = getLong("burgerJobRegular");
        if (val == -1L) {
            val = System.currentTimeMillis();
            setRegularJobTime(val);
        }

        return val;
    }

    private void setRegularJobTime(long milis) {
        preferences.edit().putLong("burgerJobRegular", milis).apply();
    }

    @Override
    public void restartBurgerJob() {
        setBurgerJobTime(System.currentTimeMillis());
    }

    private static final SecureRandom random = new SecureRandom();

    @Override
    public void jitterRegularJob(long maxJitter) {
        long val = getLong("burgerJobRegular");
        if (val != -1L) {
            // nextDouble lies in [0, 1), so the shift stays below maxJitter: a stored 1,000,000
            // with maxJitter 3,600,000 and a draw of 0.25 becomes 1,900,000. A missing key is left
            // unset rather than jittered.
            val += (long) (random.nextDouble() * maxJitter);
            setRegularJobTime(val);
        }
    }
}
