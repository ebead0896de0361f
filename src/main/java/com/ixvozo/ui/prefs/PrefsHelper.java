package com.ixvozo.ui.prefs;

import com.ixvozo.toolkit.product.ProductRegistry;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.ui.configuration.UiConfigPrefs;

/**
 * The UI configuration flags of the program (the prefs of UiConfigPrefs, which the UI
 * configuration feature fills from the remote configuration).
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /** The licence product id of this program (0 until the product feature has set it). */
    public static int getProductType(Context context) {
        return ProductRegistry.getInstance().getProductId();
    }

    public static SharedPreferences getPreferences(Context context) {
        return UiConfigPrefs.getPrefs(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
