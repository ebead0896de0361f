/*
 * Small device helpers that convert density-independent pixels to pixels and read a tablet flag
 * resource.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DeviceUtils {
    public static int dpToPx(float dp) {
        // Uses the system display metrics, so no Context is needed. At density 2.0, 16 dp becomes
        // 32.0 and rounds to 32.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static boolean isTablet(Context context) {
        // A null context is logged and treated as not a tablet instead of throwing.
        if (context == null) {
            ChargingLog.LOGGER.d("Missing context; unable to check if the device is tablet.");
            return false;
        }
        return context.getResources().getBoolean(com.obvivik.tablet.R.bool.device_tablet);
    }
}
