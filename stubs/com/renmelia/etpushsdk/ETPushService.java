// Stands in for the push SDK's ETPushService: a marketing message (one with an "alert" text) that the push service
// delivers becomes the app's notification (ETNotifications); other messages are left to the app's own push receivers.
package com.renmelia.etpushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ETPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("alert") != null) {
            ETNotifications.show(this, intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
