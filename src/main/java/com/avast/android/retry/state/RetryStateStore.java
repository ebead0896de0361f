package com.avast.android.retry.state;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists retry attempt counts per tag, so backoff continues after a process restart.
 */
public final class RetryStateStore {

    private final SharedPreferences mPreferences;
    private static RetryStateStore sInstance;

    private RetryStateStore(Context context) {
        // Only the context from the first getInstance call is used.
        mPreferences = context.getSharedPreferences("retry-state", Context.MODE_PRIVATE);
    }

    /***
     * Gets singleton instance
     *
     */
    public static RetryStateStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RetryStateStore.class) {
                if (sInstance == null) {
                    sInstance = new RetryStateStore(context);
                }
            }
        }

        return sInstance;
    }

    /***
     * Gets attempts for given tag
     *
     * @param tag request tag
     */
    public int getAttempts(String tag) {
        // Returns 0 for a tag with no stored count, so the first retry uses the base delay.
        return loadAttempts("attempts-" + tag);
    }

    /***
     * Sets attempts for given tag
     *
     * @param tag request tag
     * @param attempts number of attempts
     */
    public void setAttempts(String tag, int attempts) {
        storeAttempts("attempts-" + tag, attempts);
    }

    /***
     * Stores attempts under the given key
     *
     * @param key preference key
     * @param attempts number of attempts
     */
    private void storeAttempts(String key, int attempts) {
        // apply() writes asynchronously, but later reads through this same preferences object see
        // the new value at once.
        mPreferences.edit().putInt(key, attempts).apply();
    }

    /***
     * Loads attempts for given key
     *
     * @param key preference key
     */
    private int loadAttempts(String key) {
        return mPreferences.getInt(key, 0);
    }

}
