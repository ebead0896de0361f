package com.avast.android.mobilesecurity.networksecurity.notification;

import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;

/**
 * Sets the @Inject fields of an AutoScanFinishedActivateVpnBroadcastReceiver (the graph lives in
 * another package).
 */
public final class AutoScanFinishedActivateVpnBroadcastReceiverMembersInjector {

    private AutoScanFinishedActivateVpnBroadcastReceiverMembersInjector() {
    }

    public static void injectLicenseStatus(AutoScanFinishedActivateVpnBroadcastReceiver instance, LicenseStatus licenseStatus) {
        instance.mLicenseStatus = licenseStatus;
    }

    public static void injectVpnHelper(AutoScanFinishedActivateVpnBroadcastReceiver instance, Lazy<VpnHelper> vpnHelper) {
        instance.mVpnHelper = vpnHelper;
    }
}
