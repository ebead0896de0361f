package com.avast.android.burger.storage;

/**
 * Persists job timestamps, the config version and one-time flags; getLong and putLong work on raw
 * long keys.
 */
public interface BurgerStorage {

    long getLong(String key);

    void putLong(String key, long value);

    String getDeviceInfoFingerprint();

    void setDeviceInfoFingerprint(String fp);

    boolean takeFirstRun();

    long getConfigVersion();

    void setConfigVersion(long v);

    boolean isDeviceInfoDone();

    void markDeviceInfoDone();

    long getLastBurgerJob();

    void resetBurgerJob();

    long getLastRegularJob();

    void restartBurgerJob();

    void jitterRegularJob(long maxJitter);
}
