/*
 * Reports whether task killing is available: always below Android O, and from O on only when
 * the app has usage access (from O on, running apps are known only through usage stats).
 */
package com.avast.android.mobilesecurity.taskkiller;

import android.content.Context;
import android.os.Build;

import com.obvivik.tablet.billing.UsageAccessUtils;

public final class TaskKillerSupport {

    public static boolean isTaskKillSupported(final Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || UsageAccessUtils.hasUsageAccess(context);
    }
}
