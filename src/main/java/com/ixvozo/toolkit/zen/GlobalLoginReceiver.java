package com.ixvozo.toolkit.zen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.AnalyticsBridge;

/**
 * Catches the global login broadcast and forwards its extras.
 */
public class GlobalLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are null when the broadcast carries none; they are forwarded as is.
        AnalyticsBridge.dispatch(context, 23000, 23001, intent.getExtras());
    }
}
