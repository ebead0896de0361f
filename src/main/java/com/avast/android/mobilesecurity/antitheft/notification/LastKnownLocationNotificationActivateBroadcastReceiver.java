/*
 * Broadcast receiver reached when the last known location notification is acted on. It reads the
 * variant tag from the intent, injects the controller from the application component and passes
 * the variant to LastKnownLocationController.showLowBatteryNotification.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

public class LastKnownLocationNotificationActivateBroadcastReceiver extends KillSwitchReceiver {

    @Inject
    LastKnownLocationController mLastKnownLocationController;

    /**
     * Builds an explicit intent to this receiver; the variant travels in the SHEPHERD_VARIANT
     * extra that onReceive reads back.
     */
    public static Intent newIntent(Context context, String variant) {
        Intent intent = new Intent(context, LastKnownLocationNotificationActivateBroadcastReceiver.class);
        intent.putExtra("SHEPHERD_VARIANT", variant);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (!isBlocked()) {
            FeatureTags.common.debug("LastKnownLocationNotificationActivateBroadcastReceiver is disabled by killswitch.");
            return;
        }

        String variant = intent.getStringExtra("SHEPHERD_VARIANT");

        // Injection runs on each broadcast, just before the controller is used.
        MobileSecurityApplication.getInstance(context).getComponent().inject(this);
        mLastKnownLocationController.showLowBatteryNotification(variant);
    }
}
