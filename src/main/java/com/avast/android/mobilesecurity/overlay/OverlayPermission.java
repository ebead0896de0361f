/*
 * Answers whether the app can draw overlays by actually trying to add a window, and opens the
 * system settings screen where the user grants that permission. Below Android M the check always
 * returns true without probing.
 */
package com.avast.android.mobilesecurity.overlay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PackageNameResolver;

public final class OverlayPermission {

    /**
     * A SecurityException from the probe counts as no permission instead of propagating.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return probeOverlayPermission(context);
            } catch (SecurityException e) {
                FeatureTags.appLock.debug(e, "Can't determine if we can draw overlay.");
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Adds an empty View as an overlay window and removes it at once. Success means permission,
     * while BadTokenException or IllegalArgumentException from the window manager means none. Any
     * other exception propagates to the caller.
     */
    private static boolean probeOverlayPermission(Context context) {
        // try to show something on the screen
        View dummyView = new View(context);
        final int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : 2006;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(type);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(dummyView, params);
            windowManager.removeView(dummyView);
            return true;
        } catch (WindowManager.BadTokenException ignored) {
            FeatureTags.appLock.debug(ignored, "Can't draw an overlay.");
            return false;
        } catch (IllegalArgumentException ignored) {
            FeatureTags.appLock.debug(ignored, "View not attached to window manager, so user don't have overlay permission");
            return false;
        }
    }

    /**
     * Sends the user to the manage-overlay-permission settings for this package. No result comes
     * back, so callers must call canDrawOverlays again afterwards.
     */
    @TargetApi(23)
    public static void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                PackageNameResolver.createPackageUri(activity.getPackageName()));
        activity.startActivity(intent);
    }
}
