/*
 * Reacts to connectivity broadcasts. When the active network is reported connected, it logs, sends
 * an analytics event through AnalyticsBridge and then disables its own manifest component, so
 * later connectivity changes stop reaching it.
 */
package com.zenrilio.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so nothing happens
        // then; a network that exists but is not yet CONNECTED is also ignored.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {

                Logger.debug("Network is connected");
                AnalyticsBridge.sendEvent(context, 9000, 9001, null);

                // Connectivity is only awaited once; disable this receiver until it is enabled again
                ComponentName componentName = new ComponentName(context.getApplicationContext(), ConnectivityChangeReceiver.class);
                // DONT_KILL_APP keeps the running process alive while the component state is
                // switched off.
                context.getApplicationContext().getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }

}
