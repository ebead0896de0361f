package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Creates the vault's item counter, kept in the app's preferences.
 */
public class ItemCounterFactory {

    private static final String PREFS = "vault_items";
    private static final String KEY_COUNT = "count";

    /** The vault's counter (the same preferences for every caller). */
    public static ItemCounter getInstance(Context context) {
        return create(context);
    }

    public static ItemCounter create(Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new ItemCounter() {
            @Override
            public int getCount() {
                return prefs.getInt(KEY_COUNT, 0);
            }

            @Override
            public void setCount(int count) {
                prefs.edit().putInt(KEY_COUNT, Math.max(0, count)).apply();
            }
        };
    }
}
