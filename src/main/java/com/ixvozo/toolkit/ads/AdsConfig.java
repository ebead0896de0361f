/*
 * Stores one on/off flag for ads in private shared preferences and wraps the value read back in a
 * holder that cannot be changed.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsConfig {

    private boolean enabled = false;

    public AdsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void setAdsEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences("AdsConf", Context.MODE_PRIVATE);
        // commit writes synchronously, so a loadConfig right after this sees the new value.
        prefs.edit().putBoolean("adsEnabled", enabled).commit();
    }

    public static AdsConfig loadConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("AdsConf", Context.MODE_PRIVATE);
        // Defaults to true, so ads stay on until setAdsEnabled(false) has been stored.
        boolean enabled =  prefs.getBoolean("adsEnabled", true);
        return new AdsConfig(enabled);
    }
}
