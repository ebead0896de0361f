/*
 * Usage access checks of the app locking setup: whether the app may read usage statistics, and
 * whether the system hides them from it (the usage stats app op set to "ignored": queries answer
 * with empty data instead of failing, so locking would never see an app start).
 */
package com.obvivik.tablet.billing;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class UsagePermissionUtils {

    private UsagePermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        return UsageAccessUtils.hasUsageAccess(context);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isHideMode(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        try {
            return appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName())
                    == AppOpsManager.MODE_IGNORED;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
