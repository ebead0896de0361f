/*
 * Reports whether cleanup can run: storage permissions are always required, and on Android 8.0 (O)
 * and later usage access must also be granted.
 */
package com.avast.android.mobilesecurity.cleanup;

import android.content.Context;
import android.os.Build;

import com.obvivik.tablet.billing.UsageAccessUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;

public final class CleanupAvailability {

    public static boolean isAvailable(Context context) {
        return PermissionUtils.hasStoragePermissions(context)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || UsageAccessUtils.hasUsageAccess(context));
    }
}
