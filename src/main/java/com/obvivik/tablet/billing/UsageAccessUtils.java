/*
 * Usage access ("Apps with usage access", the GET_USAGE_STATS app op) checks and the settings
 * screen that grants it. The op counts as granted when it is allowed, or when it is left at its
 * default and the PACKAGE_USAGE_STATS permission is granted.
 */
package com.obvivik.tablet.billing;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

public final class UsageAccessUtils {

    private UsageAccessUtils() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getUsageStatsMode(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return AppOpsManager.MODE_ERRORED;
        }
        try {
            return appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
        } catch (RuntimeException e) {
            return AppOpsManager.MODE_ERRORED;
        }
    }

    /** The usage stats app op is allowed for this app. */
    public static boolean hasPrimaryAccess(Context context) {
        return getUsageStatsMode(context) == AppOpsManager.MODE_ALLOWED;
    }

    /** The usage stats app op is at its default and the PACKAGE_USAGE_STATS permission is granted. */
    public static boolean hasSecondaryAccess(Context context) {
        return getUsageStatsMode(context) == AppOpsManager.MODE_DEFAULT
                && context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasUsageAccess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        return hasPrimaryAccess(context) || hasSecondaryAccess(context);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean hasUsageStatsAccess(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean hasUsageStats(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isUsageAccessGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return hasUsageAccess(context);
    }

    /** The usage access is not granted to this app. */
    public static boolean isUsageStatsRestricted(Context context) {
        return !hasUsageAccess(context);
    }

    /** The device has a settings screen where the user can grant usage access. */
    public static boolean isUsageStatsAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return !context.getPackageManager()
                .queryIntentActivities(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    /** App locking needs usage access; without the screen to grant it, locking cannot work. */
    public static boolean isLockingBlocked(Context context) {
        return !isUsageStatsAvailable(context);
    }

    public static boolean isAppLockingUnsupported(Context context) {
        return isLockingBlocked(context);
    }

    /** Whether the user still has to be asked for usage access. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, int requestCode) {
        return !hasUsageAccess(activity);
    }

    /** Opens the usage access settings; false when the device has no such screen. */
    public static boolean openUsageAccessSettings(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            FeatureTags.common.warn(e, "No usage access settings screen.");
            return false;
        }
    }

    public static boolean openUsageStatsSettings(Activity activity, int requestCode) {
        return openUsageAccessSettings(activity, requestCode);
    }

    public static boolean requestUsageStatsPermission(Activity activity, int requestCode) {
        return openUsageAccessSettings(activity, requestCode);
    }
}
