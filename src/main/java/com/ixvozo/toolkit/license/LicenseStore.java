package com.ixvozo.toolkit.license;

import android.content.Context;

/**
 * The licence state of this install under the names the licence screens use; see
 * DeviceIdProvider. The licence state string is the licence change waiting to be shown.
 */
public class LicenseStore extends DeviceIdProvider {

    public LicenseStore(Context context) {
        super(context);
    }

    public String getLicenseState() {
        return getPendingLicenseChange();
    }

    public void setLicenseState(String state) {
        setPendingLicenseChange(state);
    }
}
