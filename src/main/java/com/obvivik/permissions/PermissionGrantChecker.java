package com.obvivik.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.obvivik.tuneup.UsageStatsUtil;

import java.util.List;

/**
 * Checks the permissions that are settings toggles rather than runtime grants, and whether the
 * permission dialog is already on screen.
 */
public final class PermissionGrantChecker {

    private PermissionGrantChecker() {
    }

    /**
     * Overlay drawing, usage access and system-settings writing are read from their settings;
     * any other permission by its name.
     */
    public static boolean isGranted(AppPermission permission, Context context) {
        switch (permission) {
            case DRAW_OVER_OTHER_APPS:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            case USAGE_STATS:
                return UsageStatsUtil.hasUsageAccess(context, false);
            case MODIFY_SYSTEM_SETTINGS:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
            default:
                return context.checkCallingOrSelfPermission(permission.getName()) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * True when a permission dialog among the given fragments already asks for the missing
     * permissions, so no second one is needed.
     */
    public static boolean hasAllPermissions(List<Fragment> fragments) {
        return isPermissionDialogShown(fragments);
    }

    public static boolean isPermissionDialogShown(List<Fragment> fragments) {
        if (fragments == null) {
            return false;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof PermissionDialog && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
