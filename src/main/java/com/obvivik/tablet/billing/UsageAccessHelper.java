/*
 * Usage access check and request, as the permission screens call them.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;

public final class UsageAccessHelper {

    private UsageAccessHelper() {
    }

    public static boolean hasUsageAccess(Context context) {
        return UsageAccessUtils.hasUsageAccess(context);
    }

    public static boolean requestUsageAccess(Activity activity, int requestCode) {
        return UsageAccessUtils.openUsageAccessSettings(activity, requestCode);
    }
}
