/*
 * Reports whether task killing is available: always below Android O, and from O on only when
 * PermissionUtils.hasRequiredPermission(context) is true.
 */
package com.avast.android.mobilesecurity.taskkiller;

import android.content.Context;
import android.os.Build;

import com.obvivik.tablet.billing.PermissionUtils;

public final class TaskKillerSupport {

    public static boolean isTaskKillSupported(final Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtils.hasRequiredPermission(context);
    }
}
