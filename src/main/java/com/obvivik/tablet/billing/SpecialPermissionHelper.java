/*
 * The two special permissions (granted in system screens, not by a runtime dialog) that
 * anti-theft needs from Android 6 on: drawing over other apps first, changing system settings
 * second.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.overlay.OverlayPermission;

public final class SpecialPermissionHelper {

    private SpecialPermissionHelper() {
    }

    public static boolean hasPrimaryPermission(Context context) {
        return OverlayPermission.canDrawOverlays(context);
    }

    public static boolean hasSecondaryPermission(Context context) {
        return SystemSettingsHelper.isWriteSettingsGranted(context);
    }
}
