/*
 * Alarm target scheduled by NoPinResetAccountNotificationFactory. When it fires and isBlocked()
 * returns true, it injects the factory and asks it to show the reminder. The factory's own checks
 * decide whether anything appears and whether another alarm is set.
 */
package com.avast.android.mobilesecurity.pin.notification;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

public class NoPinResetAccountNotificationBroadcastReceiver extends KillSwitchReceiver {

    @Inject NoPinResetAccountNotificationFactory mNoPinResetAccountNotificationFactory;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (!isBlocked()) {
            FeatureTags.common.debug("NoPinResetAccountNotificationBroadcastReceiver is disabled by killswitch.");
            return;
        }

        // Injection happens on every delivery and only after the kill-switch check, so a dropped
        // broadcast does no injection work.
        MobileSecurityApplication.get(context).getComponent().inject(this);
        mNoPinResetAccountNotificationFactory.showNotification();
    }
}
