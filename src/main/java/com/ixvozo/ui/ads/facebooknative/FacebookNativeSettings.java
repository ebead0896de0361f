/*
 * Feature 86000 copies the Facebook native-ad configuration from a ConfigSnapshot into shared
 * preferences, once when the object is built and again on each setServiceCallback. The
 * facebook_native_ad map is stored as strings in one preference file. The consider_facebook_app
 * flag goes into a separate file, which static readers such as shouldConsiderFacebookApp consult
 * without an instance. setServiceCallback also registers test device IDs from a settings.json file
 * on external storage when the test server is in use.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.ToolkitProperties;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.ui.ads.facebookcache.AvgNativeAdInformation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookNativeSettings implements Feature {
	/**
	 * Fixed at construction from the external storage root; addTestDevices reads it only after
	 * checking that the storage is mounted.
	 */
	private final String settingsFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
			+ "settings.json";
	
	private Context appContext;	
	
	public FacebookNativeSettings(Context context, ConfigSnapshot configSnapshot){
		// The application context is kept rather than the caller's one, and updateSettings needs
		// it set before it runs.
		appContext = context.getApplicationContext();
		updateSettings(configSnapshot);
	}
	
	
	public static String getAdBody(Context context, String placement) {
		// Returns the stored placement ID for the placement, or null when nothing is stored;
		// AppWallValidator treats null or empty as no app wall.
		AvgNativeAdInformation avgNativeAdInformation = AvgNativeAdInformation.load(context, placement);
		if (avgNativeAdInformation != null) {
			return avgNativeAdInformation.getPlacementId();
		}
		return null;
	}
	
	private String readFile(String file) throws IOException {
		BufferedReader bufReader = new BufferedReader(new FileReader(file));
		try {
			StringBuffer sb = new StringBuffer();
			char[] buffer = new char[1024];
			// Reads 1024-char chunks until read returns -1, appending only the chars actually
			// read.
			while (true) {
				int read = bufReader.read(buffer);
				if (read == -1) {
					break;
				} else {
					sb.append(String.valueOf(buffer, 0, read));
				}
			}
			return sb.toString();
		} finally {
			// A failure while closing is logged and does not hide the content or an earlier read
			// exception.
			try {
				bufReader.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}
	
	private void writeToPreferences(Map<String, Object> keysAndValues, SharedPreferences preferences) {
		SharedPreferences.Editor editor = preferences.edit();
		// Clearing first drops keys missing from the new map, so the file mirrors only the latest
		// config. Null values are skipped and every other value is stored via toString, so readers
		// must use getString.
		editor.clear();
		for (String key : keysAndValues.keySet()) {
			Object value = keysAndValues.get(key);
			if (value != null) {
				editor.putString(key, value.toString());
			}
		}
		editor.apply();
	}
	
	public static boolean shouldConsiderFacebookApp (Context context) {
		SharedPreferences preferences = context.getSharedPreferences("FacebookNativeAdsSettingsSharedPrefs", Context.MODE_PRIVATE);
		boolean considerFacebookApp = preferences.getBoolean("consider_facebook_app", false);
		return considerFacebookApp;
		
	}
	
	private void addTestDevices(Context context) {
		try {
			String state = Environment.getExternalStorageState();
			// Runs only against the test server with mounted storage. A missing file, bad JSON or
			// an absent fb_test_devices array throws, and the exception is only logged below.
			if (ToolkitProperties.useTestServer(context) && state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
				String content = readFile(settingsFilePath);
				JSONObject json = new JSONObject(content);
				JSONArray array = json.getJSONArray("fb_test_devices");
				for (int i = 0; i < array.length(); ++i) {
					Logger.log("Added testDevice= " + array.getString(i));
					com.facebook.ads.AdSettings.addTestDevice(array.getString(i));
				}
			} else {
				Logger.log("Cannot read file to add test devices either file doesn't exist or media is not mounted");
			}
		} catch (Exception e) {
			Logger.log("Cannot add test devices from file = " + e.getMessage());
		}
	}


	private void updateSettings(ConfigSnapshot configSnapshot) {
		SharedPreferences prefs = appContext.getSharedPreferences("FacebookNativeAdsSharedPrefs", Context.MODE_PRIVATE);
		Map<String, Object> defaultValue = new HashMap<String, Object>();
		// When the empty default comes back, writeToPreferences leaves the whole file empty.
		Map<String, Object> map = configSnapshot.getMap(86000, "facebook_native_ad", defaultValue);
		// The flag lives in its own file so that the clear() in writeToPreferences does not erase
		// it.
		SharedPreferences settingsPrefs = appContext.getSharedPreferences("FacebookNativeAdsSettingsSharedPrefs", Context.MODE_PRIVATE);
		boolean shouldConsiderFacebookApp = configSnapshot.getBoolean(86000, "consider_facebook_app", false);
		Logger.log("Updated shouldConsiderFacebookApp=" + shouldConsiderFacebookApp);
		settingsPrefs.edit().putBoolean("consider_facebook_app", shouldConsiderFacebookApp).apply();
		writeToPreferences(map, prefs);
	}


	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
	}

	@Override
	public int getFeatureId() {
		return 86000;
	}

	@Override
	public void handleAlarm(Bundle b) {
	}

	@Override
	public void handleStart(Bundle b) {
	}

	@Override
	public void onDestroy() {
		appContext = null;
	}

	@Override
	public void onServiceStarted(boolean success) {
	}

	@Override
	public void setServiceCallback(ConfigSnapshot configSnapshot) {
		updateSettings(configSnapshot);
		addTestDevices(appContext);
	}
	
	@Override
	public void onLicenseUpdate(License license) {
	}


	@Override
	public void onLicenseUpdate(License license, boolean hasChanged) {		
	}	
	
}
