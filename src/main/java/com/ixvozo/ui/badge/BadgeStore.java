/*
 * Persists badge state in the prefs_badge file: a counter, an active flag per trigger stored under
 * the trigger id itself, an alarm flag under alarm_ plus the id, and two indication flags. Every
 * write commits synchronously, and missing keys read as 0 or false.
 */
package com.ixvozo.ui.badge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * prefs_key -> type
 * badge_counter -> int
 * alarm_* -> boolean
 * badge_was_activated_indication -> boolean
 * badge_was_activated_indication_bottom_drawer -> boolean
 * * -> boolean
 */
public class BadgeStore {

    private SharedPreferences prefs;

    public BadgeStore(Context context) {
        // The prefs are fetched once and used by all later reads and writes.
        this.prefs = getPrefs(context);
    }

    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("prefs_badge", Context.MODE_PRIVATE);
    }

    public void clearCounter() {
        prefs.edit().putInt("badge_counter", 0).commit();
    }

    public void incrementCounter() {
        // Reads the current value and writes it back plus one, so a counter of 2 becomes 3.
        prefs.edit().putInt("badge_counter", getCounter() + 1).commit();
    }

    public void decrementCounter() {
        // There is no lower bound: from 0 it stores -1, which still reads as not visible.
        prefs.edit().putInt("badge_counter", getCounter() - 1).commit();
    }

    public int getCounter() {
        return prefs.getInt("badge_counter", 0);
    }

    public void setTriggerState(String triggerType, boolean isActive) {
        prefs.edit().putBoolean(triggerType, isActive).commit();
    }

    public boolean isTriggerActive(String triggerType) {
        return prefs.getBoolean(triggerType, false);
    }

    public void setAlarmState(String triggerType, boolean isSet) {
        // The alarm_ prefix keeps a trigger's alarm flag apart from its active flag under the bare
        // id.
        prefs.edit().putBoolean("alarm_" + triggerType, isSet).commit();
    }

    public boolean isAlarmSet(String triggerType) {
        return prefs.getBoolean("alarm_" + triggerType, false);
    }

    public void setBadgeActivatedIndication(boolean wasActivated) {
        prefs.edit().putBoolean("badge_was_activated_indication", wasActivated).commit();
    }

    public boolean isBadgeActivatedIndication() {
        return prefs.getBoolean("badge_was_activated_indication", false);
    }

    public void setBadgeActivatedBottomDrawer(boolean wasActivated) {
        prefs.edit().putBoolean("badge_was_activated_indication_bottom_drawer", wasActivated).commit();
    }

    public boolean isBadgeActivatedBottomDrawer() {
        return prefs.getBoolean("badge_was_activated_indication_bottom_drawer", false);
    }

}
