// Stands in for the push SDK's instance-id listener service (the token refresh comes from a push service that cannot be had).
package com.renmelia.etpushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ETInstanceIdListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
