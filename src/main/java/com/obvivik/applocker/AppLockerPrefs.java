/*
 * Reads and writes App Locker settings in three private SharedPreferences files. "lock" is handed
 * out as-is, "timer" holds a single long, and "alconfig" holds the PSA flag, a JSON list of
 * sensitive package names and the sensitive notification interval. Every write uses commit, so it
 * finishes before the call returns.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles all AppLocker-related preferences.
 */
public class AppLockerPrefs {
	
	/**
	 * Returns the lock preferences file
	 * @param context the application context
	 */
	public static SharedPreferences getLockPreferences(Context context) {
		// Mode 0 is Context.MODE_PRIVATE; the tab fragment treats every key in this file as a
		// locked package name.
		return context.getSharedPreferences("lock", 0);
	}
	

    /**
     * sub class for timer preferences
     *
     */
	public static class TimerPrefs
	{
		public static SharedPreferences getTimerPreferences(Context context) {
			return context.getSharedPreferences("timer", 0);
		}

		
		public static void setTimer(Context context, long lockedTime) {
			getTimerPreferences(context).edit().putLong("timer", lockedTime).commit();
		}

		
		/**
		 * Returns 0 when setTimer has never been called.
		 */
		public static long getTimer(Context context) {
			return getTimerPreferences(context).getLong("timer", 0);
		}
	}

    /**
     * Sub class for configuration json preferences.
     */
	public static class AppLockerConfig
	{

        public static boolean isPsaUtilized(Context context)
        {
            SharedPreferences preferences = getConfigPreferences(context);
            // Defaults to false until markPsaUtilized has written true.
            return preferences.getBoolean("psa_utilized", false);
        }


        public static void markPsaUtilized(Context context)
        {
            getConfigPreferences(context).edit().putBoolean("psa_utilized", true).commit();
        }


		public static SharedPreferences getConfigPreferences(Context context)
        {
			return context.getSharedPreferences("alconfig", 0);
		}


		/**
		 * Parses the "sensitive_apps" string as a JSON array of package names; for example
		 * ["a.b","c.d"] gives a list with those two entries in order.
		 */
		public static List<String> getSensitiveApps(Context context) {
            List<String> apps;
			// A null context is logged and gives an empty list instead of throwing.
			if (context == null) {
                Logger.error("AppLocker config getSensitiveApps context is null");
                apps = new ArrayList<>();
            } else {
                apps = new ArrayList<>();

                SharedPreferences appPrefs = getConfigPreferences(context);
                String appsString = appPrefs.getString("sensitive_apps", "[]");
                // A stored empty string skips parsing; an unset key parses the "[]" default to an
                // empty list.
                if (!TextUtils.isEmpty(appsString)) {
                    try {
                        JSONArray appsJson = new JSONArray(appsString);

                        for (int i = 0; i < appsJson.length(); i++) {
                            String packageName = appsJson.getString(i);
                            apps.add(packageName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

			return apps;
		}
		
		
		public static boolean isSensitiveApp(Context context, String packageName) {
			// The stored JSON is parsed again on every call, and a null context yields false.
			return AppLockerPrefs.AppLockerConfig.getSensitiveApps(context).contains(packageName);
		}

        /**
         * Get time interval of showing a notification once per package, default is 7
         */
        public static int getSensitiveNotifInterval(Context context)
        {
            return getConfigPreferences(context).getInt("sensitive_notif_interval", 7);
        }

	}
}
