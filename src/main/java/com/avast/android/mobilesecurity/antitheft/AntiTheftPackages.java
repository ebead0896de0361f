/*
 * Detects whether a separate anti-theft app from a fixed list of package names is installed. It
 * asks PackageManager for each name in list order and treats NameNotFoundException as absent.
 */
package com.avast.android.mobilesecurity.antitheft;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.mobilesecurity.util.BuildFlavor;

public class AntiTheftPackages {

    private static final String[] ANTITHEFT_PACKAGE_NAMES = {
            // play Store package names
            "com.avast.android.at_play",
            "com.avast.android.at_play.debug",
    };

    /**
     * Returns false without any lookup on the AVG build flavor; otherwise returns true at the
     * first listed package found.
     */
    public static boolean isAntiTheftInstalled(Context context) {
        if (BuildFlavor.isAvg()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        for (final String antitheftPackageName : ANTITHEFT_PACKAGE_NAMES) {
            try {
                pm.getPackageInfo(antitheftPackageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // there was no such package installed
                continue;
            }
        }

        return false;
    }

    /**
     * Returns the first listed package name that is installed, or an empty string when none is.
     * Unlike isAntiTheftInstalled, it does not check the build flavor.
     */
    public static String getInstalledPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        for (final String antitheftPackageName : ANTITHEFT_PACKAGE_NAMES) {
            try {
                pm.getPackageInfo(antitheftPackageName, PackageManager.GET_ACTIVITIES);
                return antitheftPackageName;
            } catch (PackageManager.NameNotFoundException e) {
                // there was no such package installed
            }
        }

        return "";
    }

}
