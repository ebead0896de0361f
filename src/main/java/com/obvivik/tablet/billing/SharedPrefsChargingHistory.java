/*
 * Keeps lifetime totals of draining and charging episodes in SharedPreferences, as a count and a
 * summed duration for each. Every writer reads the current value through its matching getter, adds
 * to it and saves with apply(). Totals therefore survive restarts, and each starts at zero while
 * its key is absent.
 */
package com.obvivik.tablet.billing;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class SharedPrefsChargingHistory implements ChargingHistoryStore {

    private final SharedPreferences prefs;
    private final org.greenrobot.eventbus.EventBus eventBus;

    @Inject
    public SharedPrefsChargingHistory(@Named("preferences")SharedPreferences prefs, org.greenrobot.eventbus.EventBus eventBus) {
        this.prefs = prefs;
        this.eventBus = eventBus;
    }

    /**
     * Read, add, write: a stored 4 becomes 5. apply() updates the in-memory preferences at once
     * and writes to disk later, so the getter sees the new value immediately. The int wraps
     * negative past Integer.MAX_VALUE.
     */
    @Override
    public void incrementDrainingCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("historic_data_draining_count", getDrainingCount() + 1);
        editor.apply();
    }

    public int getDrainingCount() {
        return prefs.getInt("historic_data_draining_count", 0);
    }

    @Override
    public void addDrainingTime(Long drainingTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("historic_data_draining_time_sum", getDrainingTime() + drainingTime);
        editor.apply();
    }

    public long getDrainingTime() {
        return prefs.getLong("historic_data_draining_time_sum", 0L);
    }

    @Override
    public void incrementChargingCount() {
        SharedPreferences.Editor editor = prefs.edit();
        // This key uses the prefix history_data rather than historic_data; counts already stored
        // are read back only under this exact string.
        editor.putInt("history_data_charging_count", getChargingCount() + 1);
        editor.apply();
    }

    public int getChargingCount() {
        return prefs.getInt("history_data_charging_count", 0);
    }

    @Override
    public void addChargingTime(Long chargingTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("historic_data_charging_time_sum", getChargingTime() + chargingTime);
        editor.apply();
    }

    public long getChargingTime() {
        return prefs.getLong("historic_data_charging_time_sum", 0L);
    }
}
