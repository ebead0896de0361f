// Stands in for the push SDK's ETPushReceiver: hands a received push to ETPushService.
package com.renmelia.etpushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ETPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, ETPushService.class).putExtras(intent));
    }
}
