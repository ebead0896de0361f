/*
 * Keeps the app wall's banner pacing state: a server-supplied switch read from the shared
 * PrefsHelper store, plus a scan counter and a first-time flag held in the private APP_WALL_PREFS
 * file. Callers step the counter with advanceScanInterval, and shouldShowBanner compares the
 * counter with the switch. Writes use commit, so they finish before each method returns.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.prefs.PrefsHelper;

public class AppWallPrefs {
		
	private static String firstTimeBannerKey = "APP_WALL_FIRST_TIME_BANNER";
	
	/**
	 * -1 means the server never set a value; advanceScanInterval then resets the counter to 0.
	 */
	public static int getBannerServerSwitch(Context context) {
		return PrefsHelper.getPreferences(context).getInt("appwall_main_banner", -1);
	}
	
	public static boolean shouldShowBanner(Context context) {
		int bannerServerSwitch = getBannerServerSwitch(context);
		int scanInterval = getScanInterval(context);
		Logger.log("App wall bannerServerSwitch = " + bannerServerSwitch);
		Logger.log("App wall scanInterval = " + scanInterval);
		
		int calculatedScanInterval = scanInterval;
		// Guarding on > 0 keeps the modulo away from zero and negative divisors. Example: switch 3
		// and counter 4 give 1, so the banner shows.
		if (bannerServerSwitch > 0) {
			calculatedScanInterval = scanInterval % bannerServerSwitch;
		}
			 
		// A switch of 0 or 1 shows on every call. Otherwise the banner shows only when the reduced
		// counter equals 1; for example, switch 3 with a counter cycling 0, 1, 2 shows on one call
		// in three.
		if (bannerServerSwitch == 0 || bannerServerSwitch == 1 || calculatedScanInterval == 1) {
			return true;
		}
		return false;
	}
	
	public static void advanceScanInterval(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
		int serverSwitch = getBannerServerSwitch(context);
		// Switch values below -1 leave the stored counter untouched, and 0 or 1 write it back
		// unchanged.
		if (serverSwitch >= -1) {
			int scanInterval = preferences.getInt("APP_WALL_SCAN_INTERVAL", 0);
			if (serverSwitch > 1) {
				// Cycles the counter within the server-provided interval
				scanInterval = (scanInterval + 1) % serverSwitch;
				Logger.log("App wall scanInterval = " + scanInterval);
			} else if (serverSwitch == -1) {
				scanInterval = 0;
			}
			preferences.edit().putInt("APP_WALL_SCAN_INTERVAL", scanInterval).commit();
		}
	}
		
	public static int getScanInterval(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
		int scanInterval = preferences.getInt("APP_WALL_SCAN_INTERVAL", 0);
		return scanInterval;
	}
		
	public static boolean isFirstTimeBanner(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
		// Defaults to true until markFirstTimeBannerShown has stored false.
		boolean firstTimeBanner = preferences.getBoolean(firstTimeBannerKey, true);
		return firstTimeBanner;
	}
	
	public static void markFirstTimeBannerShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
		preferences.edit().putBoolean(firstTimeBannerKey, false).commit();		
	}

	public static void resetScanInterval(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("APP_WALL_PREFS", Context.MODE_PRIVATE);
		preferences.edit().putInt("APP_WALL_SCAN_INTERVAL", 0).commit();
	}
}
