/*
 * Records in the private "adc-state" preferences whether ADC setup has completed. The flag reads
 * false until markInitialized stores true.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdcStateStore {
    private final SharedPreferences prefs;

    @Inject
    public AdcStateStore(Context context) {
        this.prefs = context.getSharedPreferences("adc-state", 0);
    }

    public void markInitialized() {
        putFlag("initialized", true);
    }

    public boolean isInitialized() {
        return getFlag("initialized");
    }

    private void putFlag(String key, boolean value) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so
        // isInitialized sees it immediately in this process.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    private boolean getFlag(String key) {
        return this.prefs.getBoolean(key, false);
    }
}
