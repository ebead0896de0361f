// Stands in for the push SDK's ETPushService (it handles messages from a push service that cannot be had).
package com.renmelia.etpushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ETPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
