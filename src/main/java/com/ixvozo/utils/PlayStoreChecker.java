/*
 * Reports whether the store app package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is absent.
 */
package com.ixvozo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayStoreChecker {
	
	public static boolean isPlayStoreInstalled(Context context) {
	    return isPackageInstalled("com.android.vending", context);
	}
	
	
	private static boolean isPackageInstalled(final String packagename, final Context context) {
		
	    boolean rVal = false;
	    final PackageManager pm = context.getPackageManager();
	    try {
	        // The result is discarded; only whether the call throws matters.
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        rVal = true;
	    } catch (final PackageManager.NameNotFoundException e) {
	        // package is not installed
	    }
	    
	    return rVal;
	
	}
	
}
