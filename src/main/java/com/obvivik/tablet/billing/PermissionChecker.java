/*
 * Checks the runtime permissions the ADC code asks about, treating any failure of the check as
 * denied.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

public class PermissionChecker {
    public static boolean hasPhoneStatePermission(Context context) {
        return checkPermission(context, "android.permission.READ_PHONE_STATE");
    }

    public static boolean hasCoarseLocationPermission(Context context) {
        return checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Any exception from the check is logged as an assertion and reported as false, so callers
     * never see it thrown.
     */
    private static boolean checkPermission(Context context, String permission) {
        try {
            return PermissionUtils.hasPermission(context, permission);
        } catch (Exception e) {
            AdcLog.LOG.assertion(e, "Failed to check permission " + permission);
            return false;
        }
    }
}
