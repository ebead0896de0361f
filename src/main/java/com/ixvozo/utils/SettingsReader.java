/*
 * Reads integer overrides from a settings.json file at the external storage root.
 * isSettingsAvailable requires the test-server flag, the file's existence and mounted storage.
 * getInt rereads and parses the whole file on every call. Any read or parse failure becomes an
 * empty object, so the lookup fails and the default is returned.
 */
package com.ixvozo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixvozo.toolkit.AdditionalProperties;
import com.ixvozo.toolkit.log2.Logger;

public class SettingsReader {
	
	/**
	 * The path is fixed when the class loads; later storage changes do not move it.
	 */
	private static final String settingsFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "settings.json";

	
	public static boolean isSettingsAvailable(Context context) {
		String externalStorageState = Environment.getExternalStorageState();
		File file = new File(settingsFilePath);
		// The settings file is only honoured when the test server flag is set
		return AdditionalProperties.useTestServer(context) && file.exists() && externalStorageState.equals(Environment.MEDIA_MOUNTED);
	}
	
	
	public static int getInt(String key, int defaultValue) {
		try {
			JSONObject jObject = readSettings();
			// Also returns defaultValue when the key is missing or its value cannot convert to
			// int, e.g. {"x":"abc"}.
			return jObject.getInt(key);
		} catch (JSONException e) {
			Logger.errorException(e);
			return defaultValue;
		}
	}
	
	
	private static JSONObject readSettings() {
		JSONObject jObject;

		try {
			String content = readFile(settingsFilePath);
			jObject = new JSONObject(content);
		} catch (Exception e) {
			Logger.errorException(e);
			jObject = new JSONObject();
		}
		return jObject;
	}

	private static String readFile(String path) throws IOException {
		StringBuffer fileContents = new StringBuffer();
		BufferedReader reader = new BufferedReader(new FileReader(path));
		
		try {
			char[] buf = new char[1024];
			int numRead = 0;
			while ((numRead = reader.read(buf)) != -1) {
				fileContents.append(String.valueOf(buf, 0, numRead));
			}
			return fileContents.toString();
		} finally {
			if(reader != null) {
				
				try {
					// A failed close is only logged, so it never replaces the returned content or
					// an earlier read exception.
					reader.close();
				} catch (IOException e) {
					Logger.infoException(e);
				}
			}
		}
		
		
	}
}
