package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.PowerManager;

/**
 * Restarts the device (REBOOT command). Only a system app holds the REBOOT permission; others get
 * a refusal.
 */
public class RebootProvider {

    private final Context mContext;

    public RebootProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @return false when the system refused
     */
    public boolean reboot() {
        try {
            ((PowerManager) mContext.getSystemService(Context.POWER_SERVICE)).reboot(null);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
