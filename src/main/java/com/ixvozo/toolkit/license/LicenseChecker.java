package com.ixvozo.toolkit.license;

import android.content.Context;

/**
 * Checks where the installed package came from (the installing store) before the licence is
 * fetched; the fetcher sends the result to the licence server, which decides on it.
 */
public class LicenseChecker {

	private String checkResult;

	public LicenseChecker(Context context) {
	}

	/**
	 * Reads the installer of this package. No installer (side-loaded) gives "none".
	 */
	public void check(Context context) {
		String installer = null;
		try {
			installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		} catch (IllegalArgumentException e) {
			// the package is not installed under this name: no installer
		}
		checkResult = installer != null ? installer : "none";
	}

	/**
	 * The result of the last check, or null if no check ran.
	 */
	public String getCheckResult() {
		return checkResult;
	}
}
