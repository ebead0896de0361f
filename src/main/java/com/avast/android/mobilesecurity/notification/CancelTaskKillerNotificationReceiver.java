/*
 * Removes the task-killer notification when its broadcast arrives. TaskKillerNotificationService
 * schedules that broadcast one hour after showing the notification, and this cancel uses the same
 * 4444 and id pair as the show call.
 */
package com.avast.android.mobilesecurity.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.notification.NotificationCenter;

import javax.inject.Inject;

public class CancelTaskKillerNotificationReceiver extends BroadcastReceiver {

    @Inject
    NotificationCenter mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        MobileSecurityApplication.get(context).getComponent().inject(this);
        mNotificationManager.cancel(
                4444, R.id.notification_task_killer
        );
    }
}
