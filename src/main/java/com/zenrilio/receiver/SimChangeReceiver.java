/*
 * Forwards every broadcast it receives, whatever the intent holds, as one fixed analytics event
 * through AnalyticsBridge after a trace log.
 */
package com.zenrilio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;

public class SimChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();
        AnalyticsBridge.sendEvent(context, 9000, 9003, null);
    }

}
