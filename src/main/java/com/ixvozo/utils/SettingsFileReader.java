/*
 * Reads integer settings from settings.json at the external storage root. Each getInt call reads
 * and parses the whole file again. A missing, unreadable or malformed file becomes an empty
 * object, so getInt then returns its default. isSettingsAvailable is true only when the
 * test-server flag is set, the file exists and storage is mounted.
 */
package com.ixvozo.utils;

import android.content.Context;
import android.os.Environment;

import com.ixvozo.toolkit.ToolkitProperties;
import com.ixvozo.toolkit.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFileReader {
	
	/**
	 * Computed once, when the class is loaded.
	 */
	private static final String SETTINGS_PATH = 
		Environment.getExternalStorageDirectory().getAbsolutePath() + 
		File.separator + "settings.json";

	/**
	 * A missing key or a value that is not an integer throws JSONException, which is logged, and
	 * the given default is returned.
	 */
	public static int getInt(String name, int defaultValue) {
		try {
			defaultValue = loadSettings().getInt(name);
		} catch (JSONException e) {
			Logger.error(e);
		}
		return defaultValue;
	}
	
	/**
	 * Reads in 1024-character chunks and closes the reader even if a read fails; a failure on
	 * close is only logged.
	 */
	private static String readFile(String path) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader in = new BufferedReader(new FileReader(path));

		try {
			char[] buffer = new char[1024];
			int numRead;
			while ((numRead = in.read(buffer)) != -1) {
				String readData = String.valueOf(buffer, 0, numRead);
				sb.append(readData);
			}
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				Logger.debug(e);
			}
		}

		return sb.toString();
	}

	/**
	 * Any failure in reading or parsing yields an empty JSONObject, so callers never receive null.
	 */
	private static JSONObject loadSettings() {
		JSONObject jsn;
		try {
			String settingsStr = readFile(SETTINGS_PATH);
			jsn = new JSONObject(settingsStr);
		} catch (Exception e) {
			Logger.error(e);
			jsn = new JSONObject();
		}

		return jsn;
	}
	
	public static boolean isSettingsAvailable(Context ctx) {
		String state = Environment.getExternalStorageState();
		File settingsFile = new File(SETTINGS_PATH);
		return ToolkitProperties.useTestServer(ctx)
				&& settingsFile.exists()
				&& state.equals(Environment.MEDIA_MOUNTED);
	}
	
}
