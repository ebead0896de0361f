/*
 * Answers device-form questions for layout and behavior. Size classes come from boolean resources
 * that Android resolves per configuration qualifier, orientation from the current Configuration,
 * and screen state from PowerManager. A null context is logged and treated as false rather than
 * thrown. getRequestedOrientation builds on isLargeTablet, and dpToPx converts with the system
 * display metrics.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.util.TypedValue;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;

/**
 * Device properties utility class.
 */
public class DeviceUtils {

    /**
     * Determines based on resource value if the device has small height. The logic is determined based on resources.
     * @param context Application context
     * @return True if device has small height, false otherwise.
     */
    public static boolean isSmallHeight(Context context) {
        if (context == null) {
            FeatureTags.util.d("Missing context; unable to check device height.");
            return false;
        }
        // The value depends on which resource qualifiers match the current device configuration.
        return context.getResources().getBoolean(R.bool.device_small_height);
    }

    public static boolean isSmallTablet(Context context) {
        if (context == null) {
            FeatureTags.util.d("Missing context; unable to check if the device is small tablet.");
            return false;
        }
        return context.getResources().getBoolean(R.bool.device_small_tablet);
    }

    public static boolean isLargeTablet(Context context) {
        if (context == null) {
            FeatureTags.util.d("Missing context; unable to check if the device is large tablet.");
            return false;
        }
        return context.getResources().getBoolean(R.bool.device_large_tablet);
    }

    /**
     * Determines if the device is in landscape, based on the current configuration.
     * @param context Application context
     * @return boolean True if device is in landscape, false otherwise.
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            FeatureTags.util.d("Missing context; unable to check if the device is in landscape.");
            return false;
        }
        // Reflects the configuration held by the given context's resources at the moment of the
        // call.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dpToPx(float dpd) {
        // Uses the system metrics rather than a context's, so per-context display overrides are
        // not applied. Example: at density 2.0, 8.25 dp gives 16.5 px, which Math.round makes 17.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpd, Resources.getSystem().getDisplayMetrics()));
    }

    public static boolean isScreenOn(Context context) {
        // isInteractive replaced isScreenOn from Lollipop on; both report whether the device is
        // awake for user interaction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        else
            return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    /**
     * Returns requested orientation for an activity based on the device type.
     *
     * @param context Context
     * @return {@link ActivityInfo#SCREEN_ORIENTATION_UNSPECIFIED} on large tablets,
     * {@link ActivityInfo#SCREEN_ORIENTATION_SENSOR_PORTRAIT} otherwise.
     */
    public static int getRequestedOrientation(Context context) {
        // A null context makes isLargeTablet return false, so the result falls back to sensor
        // portrait.
        if (isLargeTablet(context)) {
            // enable auto-rotation
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else {
            // enable only 180 degree rotation
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
    }

    /*
     * The large-tablet question under the names notification builders use for it: on a large
     * tablet the main screen is not put below the screen a notification opens.
     */
    public static boolean isTablet(Context context) {
        return isLargeTablet(context);
    }

    public static boolean isMainActivityRunning(Context context) {
        return isLargeTablet(context);
    }

    public static boolean shouldSkipMainActivity(Context context) {
        return isLargeTablet(context);
    }

    /**
     * A device before Lollipop: app locking there keeps its lock view on screen and re-targets it, as it
     * has no usage access to watch the foreground app with (see AppLockController.canEnableAppLocking).
     */
    public static boolean isLegacyDevice(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
