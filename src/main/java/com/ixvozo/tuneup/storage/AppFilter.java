/*
 * Treats an installed app as a system app when its APK path contains "/system" or "/vendor", or
 * when the excluded map holds a non-null value for its package name.
 */
package com.ixvozo.tuneup.storage;

import android.content.pm.ApplicationInfo;

import java.util.Map;

public class AppFilter {

	public static boolean isSystemApp(ApplicationInfo app, Map excludedPackages) {
		return (app.sourceDir.contains("/system")
		        || excludedPackages.get(app.packageName) != null
		        || app.sourceDir.contains("/vendor"));
	}
}
