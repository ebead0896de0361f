package com.obvivik.permissions;

import android.content.Context;

import com.zenrilio.ui.AntiTheftUtils;
import com.obvivik.tuneup.traffic.DataUsageCounter;
import com.ixvozo.toolkit.logging.Logger;

/**
 * This class represents the check point that will be called when any app permission is revoked or granted
 * by the user
 */
public class PermissionChecker {

    private final Context appContext;

    public PermissionChecker(Context context) {
        // Only the application context is kept.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Checks whether phone permission was revoked to turn off Data Usage
     */
    public void revokeDataUsageIfNeeded() {
        // Telephony counts only when it is available and the SIM is ready.
        final boolean isTelephony = AntiTheftUtils.isTelephonyAvailable(appContext) && AntiTheftUtils.isSimReady(appContext);
        final DataUsageCounter dataUsageCounter = DataUsageCounter.getInstance(appContext);

        // An enabled counter is turned off if the phone permission is missing or telephony is
        // unusable; the log line names the permission in both cases.
        if (dataUsageCounter.isEnabled() && (!AppPermission.READ_PHONE_STATE.isGranted(appContext) || !isTelephony)) {
            dataUsageCounter.disable();
            Logger.log(TAG, "Data Usage counter was turned off due to revoking Phone permission");
        }
    }

    private static final String TAG = "Permission_checker";
}
