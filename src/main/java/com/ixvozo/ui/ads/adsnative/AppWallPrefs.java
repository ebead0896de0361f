/*
 * Decides whether to show the app wall banner from a server switch stored in the UI config prefs
 * and a counter kept in the APP_WALL_PREFS file. updateScanInterval advances the counter in a
 * cycle whose length is the switch. shouldShowAppWallBanner shows the banner on one step of that
 * cycle, or always when the switch is 0 or 1. A separate first-time flag reads true until
 * markFirstTimeBannerShown stores false.
 */
package com.ixvozo.ui.ads.adsnative;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.configuration.UiConfigPrefs;

public class AppWallPrefs {
	private static String firstTimeBannerKey = "APP_WALL_FIRST_TIME_BANNER";

    public static int getBannerServerSwitch(Context ctx) {
        SharedPreferences sp = UiConfigPrefs.getPrefs(ctx);
        // Returns -1 when no value has been stored, and updateScanInterval then leaves the counter
        // alone.
        return sp.getInt("appwall_main_banner", -1);
    }

    public static boolean shouldShowAppWallBanner(Context ctx) {

        int bannerSwitch = getBannerServerSwitch(ctx);
        int scanInterval = getScanInterval(ctx);
        Logger.log("App wall bannerServerSwitch = " + bannerSwitch);
        Logger.log("App wall scanInterval = " + scanInterval);
        // With switch 3, counter 1 gives coin 1 and the banner shows, while counter 2 gives 2 and
        // it does not. For a switch of 0 or less the raw counter is used.
        int coin = (bannerSwitch > 0) ? scanInterval % bannerSwitch : scanInterval;
        return ((bannerSwitch == 0) || (bannerSwitch == 1) || (coin == 1)) ? true : false;
    }

    public static void updateScanInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
        int bannerSwitch = getBannerServerSwitch(ctx);

        if (bannerSwitch < 0) return;

        int scanInterval = sp.getInt("APP_WALL_SCAN_INTERVAL", 0);
        // With switch 4 and counter 3 the new value is (3+1)%4 = 0. A switch of 0 or 1 writes the
        // counter back unchanged.
        scanInterval = (bannerSwitch > 1) ? (scanInterval + 1) % bannerSwitch : ((bannerSwitch == -1) ? 0 : scanInterval);
        if (bannerSwitch > 1) {
            Logger.log("App wall scanInterval = " + scanInterval);
        }
        sp.edit().putInt("APP_WALL_SCAN_INTERVAL", scanInterval).commit();
    }

    public static int getScanInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
        return sp.getInt("APP_WALL_SCAN_INTERVAL", 0);
    }

    public static boolean isFirstTimeBanner(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
        boolean firstTime = sp.getBoolean(firstTimeBannerKey, true);
        return firstTime;
    }

    public static void markFirstTimeBannerShown(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
        sp.edit().putBoolean(firstTimeBannerKey, false).commit();
    }

    public static void resetScanInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
        sp.edit().putInt("APP_WALL_SCAN_INTERVAL", 0).commit();
    }
}
