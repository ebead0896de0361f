package com.ixvozo.ui.general.rateus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the good moments of the program (anti-theft unlocked, tasks optimized, ...) that the
 * rate-us feature (78000) weighs before it asks for a rating. Each event is a string resource whose
 * text is the key; the counts live in the feature's own preferences file, "RateUsSharedPrefs".
 */
public class RateUsManager {

    static final String PREFS_NAME = "RateUsSharedPrefs";

    private final Context context;
    private final SharedPreferences prefs;

    private RateUsManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, 0);
    }

    /**
     * The counts are kept in the preferences, so each call may hand out its own object.
     */
    public static RateUsManager getInstance(Context context) {
        return new RateUsManager(context);
    }

    /**
     * One more occurrence of the event named by keyResId.
     */
    public void reportEvent(int keyResId) {
        String key = context.getString(keyResId);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * A user action that counts as an event (the task killer closed apps, ...).
     */
    public void registerAction(int keyResId) {
        reportEvent(keyResId);
    }
}
