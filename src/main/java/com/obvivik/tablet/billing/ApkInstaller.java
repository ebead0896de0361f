/*
 * Opens the system package installer for the APK at the given URI.
 */
package com.obvivik.tablet.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ApkInstaller {

	public static void installApk(Context context, Uri uri) {
		Intent intent;
		// Before Ice Cream Sandwich there is no ACTION_INSTALL_PACKAGE, so a VIEW intent is aimed
		// directly at the package installer activity.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setComponent(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity"));
		} else {
			intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// NEW_TASK is needed because the context passed in may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if ("content".equals(uri.getScheme())) {
			// Content URIs get a read grant so the installer can open them; other schemes get no
			// grant.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		context.startActivity(intent);
	}
}
