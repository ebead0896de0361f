/*
 * Once a day asks the shields to write their pending statistics (e.g. how many sites the web
 * shield checked) into the activity log: schedule sets an inexact daily alarm that broadcasts to
 * this receiver, which posts a ShieldStatsDumpRequestEvent on the app's bus. The alarm is set
 * anew at each app start, replacing the earlier one.
 */
package com.avast.android.mobilesecurity.activitylog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ShieldStatsDumpRequestEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;

public class ActivityLogDumpShieldsReceiver extends BroadcastReceiver {

    @Inject
    EventBus mBus;

    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, ActivityLogDumpShieldsReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MobileSecurityApplication.getComponent(context).inject(this);
        mBus.post(new ShieldStatsDumpRequestEvent());
    }
}
