package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;

/**
 * Stores the GCM registration ID together with the app versionCode it was obtained under.
 */
public class GcmPrefs {

	/**
	 * Gets the current registration ID for application on GCM service.
	 * <p>
	 * If result is empty, there is no stored registration ID or the app
	 * version has changed since it was stored.
	 *
	 * @return registration ID, or empty string if there is no usable
	 *         registration ID.
	 */
	static String getRegistrationId(Context context) {
		final SharedPreferences prefs = getPrefs(context);
		String regId = prefs.getString("registration_id", "");
		// If the app was updated, the stored registration ID is discarded.
		if (!regId.isEmpty() &&
				prefs.getInt("appVersion", Integer.MIN_VALUE) != getAppVersion(context)) {
			regId = "";
		}
		return regId;
	}

	/**
	 * Stores the registration ID and app versionCode in the application's
	 * {@code SharedPreferences}.
	 *
	 * @param context application's context.
	 * @param regId registration ID
	 */
	static void saveRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getPrefs(context);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", regId);
		editor.putInt("appVersion", appVersion);
		// commit writes synchronously, so the ID is on disk before registration is reported.
		editor.commit();
	}

	public static boolean isRegistered(Context context) {
		return (!TextUtils.isEmpty(getRegistrationId(context)));
	}

	private static int getAppVersion(Context context) {
		int p;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			p = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(e);
			// On failure -1 is both saved and compared, so an ID stored under -1 stays usable
			// while the lookup keeps failing.
			p = -1;
		}
		return p;
	}

	private static SharedPreferences getPrefs(Context context) {
		// The preferences file is named after this class.
		return context.getSharedPreferences(GcmPrefs.class.getName(), Context.MODE_PRIVATE);
	}

}
