/*
 * Detaches views and sets, clears or reads the light-status-bar flag on a view's system UI
 * visibility, leaving the other flags unchanged.
 */
package com.avast.android.mobilesecurity.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static void removeFromParent(View view) {
        final ViewParent parent = view.getParent();
        // A null parent, or a parent that is not a ViewGroup, leaves the view attached.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Changes status bar icons from white to black based on a view system visibility. Please note that this works only on Android Marshmallow and above.
     *
     * @param view View which is presented on the top of the device screen.
     */
    public static void setLightStatusBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR adds only the light-status-bar bit, so other system UI flags already set are
            // kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
        }
    }

    /**
     * Checks status bar icons color to detect which setting is currently active.
     *
     * @param view View which is presented on the top of the device screen.
     *
     * @return true if the light status bar flag is set
     */
    public static boolean isLightStatusBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // The flag does not exist before Marshmallow, so older releases always report a dark
            // status bar.
            return false;
        }
    }

    /**
     * Changes status bar icons from black to white. Please note that this works only on Android Marshmallow and above.
     *
     * @param view View which is presented on the top of the device screen.
     */
    public static void clearLightStatusBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // AND with the complement clears only the light-status-bar bit.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
        }
    }
}
