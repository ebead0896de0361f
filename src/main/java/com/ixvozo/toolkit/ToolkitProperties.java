package com.ixvozo.toolkit;

import android.content.Context;

import com.ixvozo.resources.ResourceIds;
import com.ixvozo.toolkit.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Utility class for ToolkitProperties
 */
public class ToolkitProperties {
	
	/**
	 * Loaded lazily on the first query and then kept for the process, never reloaded.
	 */
	private static Properties properties;

	public static String useTestServerKey = "use_test_server";
	public static String disableLicChangeKey = "disableLicChange";
	/**
	 * Checks if test server should be used according to additional.properties file.
	 * @param context
	 * @return true if the test server should be used, false otherwise
	 */
	public static boolean useTestServer(Context context){
		if (properties == null){
			loadProperties(context);
		}
		
		// parseBoolean is true only for "true" in any case; a missing key gives false.
		return Boolean.parseBoolean(properties.getProperty(useTestServerKey));
	}

	/**
	 * Checks if changing license is disabled according to additional.properties file.
	 * @param context
	 * @return true if the changing license is disabled, false if it's enabled 
	 */
	public static boolean isLicChangeDisabled(Context context){
		if (properties == null){
			loadProperties(context);
		}
		
		return Boolean.parseBoolean(properties.getProperty(disableLicChangeKey));
	}

	
	/**
	 * properties is assigned before loading. If load fails it stays empty, so both checks return
	 * false and no retry happens.
	 */
	private static void loadProperties(Context context){
		InputStream inputStream = context.getResources().openRawResource(ResourceIds.LicenseKeyIds.additional);
		properties = new Properties();
		try {
			properties.load(inputStream);
		} catch (IOException e) {
			Logger.logError("Couldn't load additional.properties");
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				Logger.logError("Couldn't close additional.properties");
			}
		}
	}
}
