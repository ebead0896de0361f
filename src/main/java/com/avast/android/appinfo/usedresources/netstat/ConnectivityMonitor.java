/*
 * Watches the network connection: when the device moves to another network, the traffic so far
 * is fetched (NetStatFetchService), so the figures of the previous network are read while the
 * system still has them in its current bucket.
 */
package com.avast.android.appinfo.usedresources.netstat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.avast.android.appinfo.usedresources.netstat.fetch.NetStatFetchService;

public class ConnectivityMonitor {

    private BroadcastReceiver receiver;

    /** Registered once, on the application context. */
    public synchronized void start(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetStatFetchService.start(context);
            }
        };
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
