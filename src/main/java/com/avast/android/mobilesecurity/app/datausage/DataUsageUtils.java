/*
 * Gates the data-usage feature: it counts as enabled only when the settings enable it and the
 * phone-state checks in hasPhoneStatePermission pass.
 */
package com.avast.android.mobilesecurity.app.datausage;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;

public final class DataUsageUtils {

    /**
     * Tells whether the Data Usage feature is enabled.
     */
    public static boolean isDataUsageEnabled(Context context, AppSettings settings) {
        return settings.getDataUsageSettings().isEnabled()
                && hasPhoneStatePermission(context);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        // Below API 19 the UsageAccessUtils checks are skipped; from 19 either primary or
        // secondary access suffices, and READ_PHONE_STATE must be granted in every case.
        return !(Build.VERSION.SDK_INT >= 19
                && !UsageAccessUtils.hasPrimaryAccess(context)
                && !UsageAccessUtils.hasSecondaryAccess(context))
                && PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE);
    }

}
