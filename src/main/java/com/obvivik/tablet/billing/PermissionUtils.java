/*
 * Answers whether a permission is granted; Ffl2Manager uses it for GET_ACCOUNTS below API 23.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Utility class for checking permissions
 */
public final class PermissionUtils {

    /**
     * A method to verify if permission was granted.
     *
     * @param context    Context used for checking permission
     * @param permission Permission to check
     * @return True when the permission is granted
     */
    public static boolean hasPermission(Context context, String permission) {
        // During an IPC call this checks the calling process, otherwise this app; any result but
        // PERMISSION_GRANTED means denied.
        int result = context.checkCallingOrSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
