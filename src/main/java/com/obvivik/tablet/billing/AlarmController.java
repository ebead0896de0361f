package com.obvivik.tablet.billing;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * The device-admin actions of the anti-theft: locking the screen and wiping the device. Both need
 * the anti-theft's device admin to be active.
 */
public class AlarmController {

    private final Context mContext;

    public AlarmController(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean isDeviceAdminActive() {
        ComponentName admin = AntiTheft.getInstance(mContext).getDeviceAdmin();
        DevicePolicyManager dpm = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return admin != null && dpm != null && dpm.isAdminActive(admin);
    }

    /**
     * @return false when the device admin is not active
     */
    public boolean lockNow() {
        if (!isDeviceAdminActive()) {
            return false;
        }
        ((DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
        return true;
    }

    /**
     * Factory reset through the device admin, external storage too when asked.
     *
     * @return false when the device admin is not active
     */
    public boolean wipe(boolean externalStorage) {
        if (!isDeviceAdminActive()) {
            return false;
        }
        ((DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .wipeData(externalStorage ? DevicePolicyManager.WIPE_EXTERNAL_STORAGE : 0);
        return true;
    }
}
