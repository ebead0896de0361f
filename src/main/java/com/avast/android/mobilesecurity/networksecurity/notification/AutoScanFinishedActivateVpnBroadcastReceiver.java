/*
 * Reached through the "Connect VPN" action of the Wi-Fi scan finished notification. With a licence
 * that includes the VPN it connects through the VPN helper; without one nothing connects and, as
 * the scan finished dialog does, the VPN screen opens with the purchase screen on top of it.
 */
package com.avast.android.mobilesecurity.networksecurity.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.Lazy;

import javax.inject.Inject;

public class AutoScanFinishedActivateVpnBroadcastReceiver extends BroadcastReceiver {

    @Inject
    LicenseStatus mLicenseStatus;
    @Inject
    Lazy<VpnHelper> mVpnHelper;

    public static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, AutoScanFinishedActivateVpnBroadcastReceiver.class);
        return PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MobileSecurityApplication.from(context).getComponent().inject(this);
        if (mLicenseStatus.hasSecureVpn()) {
            mVpnHelper.get().connect(mLicenseStatus);
        } else {
            Intent vpn = VpnMainActivity.createIntent(context,
                    VpnMainActivity.createArguments(false, ":VPN_FROM_WIFI_SCAN_NOTIFICATION"));
            vpn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent purchase = PurchaseActivity.createIntent(context, "VPN_FROM_WIFI_SCAN_NOTIFICATION", null,
                    "vpn_default");
            context.startActivities(new Intent[]{vpn, purchase});
        }
    }
}
