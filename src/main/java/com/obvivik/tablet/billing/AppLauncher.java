/*
 * Starts another installed app through its launch intent, tagging the intent with this app's
 * package name under UTM_SOURCE. launchApp returns false when the package has no launch intent or
 * when its activity cannot be started.
 */
package com.obvivik.tablet.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AppLauncher {

	public static boolean launchApp(Context context, String packageName) {
		Intent intent = getLaunchIntent(context, packageName);
		if (intent == null) {
			return false;
		}

		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			// Package name has been found, but activity to launch app wasn't
			return false;
		}
	}

	public static Intent getLaunchIntent(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();
		// This is null when the package is not installed or has no launcher activity.
		Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
		if (launchIntent != null) {
			addSourceExtra(context, launchIntent);
			return launchIntent;
		} else {
			return null;
		}
	}

	public static void addSourceExtra(Context context, Intent intent) {
		intent.putExtra("UTM_SOURCE", context.getPackageName());
	}
}
