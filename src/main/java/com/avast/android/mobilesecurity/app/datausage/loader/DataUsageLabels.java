/*
 * Turns a traffic-statistics uid into a display label and builds a uid-to-package lookup.
 * getAppLabel tries the special uids first, then the other-user range, then the first package the
 * PackageManager reports for the uid. mapUidToPackage adds fixed pseudo names for the same special
 * uids, so they can be looked up like real apps.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import android.support.v4.util.ArrayMap;

import java.util.List;

public final class DataUsageLabels {

    /**
     * Returns null when the uid maps to no package or its first package cannot be resolved.
     * Example: uid 10123 shared by packages {p1, p2} yields only p1's label.
     */
    public static String getAppLabel(Context ctx, PackageManager pm, int uid) {
        switch (uid) {
            case android.net.TrafficStats.UID_REMOVED:
                return ctx.getString(R.string.data_usage_uninstalled_apps);
            case android.net.TrafficStats.UID_TETHERING:
                return ctx.getString(R.string.data_usage_tethering_apps);
            case android.os.Process.SYSTEM_UID:
                return ctx.getString(R.string.data_usage_system_apps);
            default:
                // Checked only after the switch cases, so the special constants are matched before
                // the range test.
                if (isOtherUser(uid)) {
                    return ctx.getString(R.string.data_usage_other_users_apps);
                } else {
                    String[] packages = pm.getPackagesForUid(uid);
                    if (packages != null) {
                        int packagesLen = packages.length;
                    }
                    if (packages != null && packages.length >= 1) {
                        try {
                            return pm.getApplicationInfo(packages[0], 0).loadLabel(pm).toString();
                        } catch (PackageManager.NameNotFoundException e) {
                            FeatureTags.util.warn("Cannot resolve App Label for uid: " + uid);
                        }
                    }
                }
        }
        return null;
    }

    public static ArrayMap<Integer, String> mapUidToPackage(List<PackageInfo> packages) {
        ArrayMap<Integer, String> uidToPackage = new ArrayMap<>();
        for (PackageInfo packageInfo : packages) {
            // Each package must carry a non-null applicationInfo, or this line throws.
            uidToPackage.put(packageInfo.applicationInfo.uid, packageInfo.applicationInfo.packageName);
        }

        // pseudo packages for the special uids
        uidToPackage.put(android.net.TrafficStats.UID_TETHERING, "tethering");
        // The special uids are added after all real packages.
        uidToPackage.put(android.net.TrafficStats.UID_REMOVED, "removed");
        uidToPackage.put(android.os.Process.SYSTEM_UID, "system");

        return uidToPackage;
    }

    private static boolean isOtherUser(int uid) {
        // uids of -2000 and below are counted as apps of other users
        return uid <= -2000;
    }
}
