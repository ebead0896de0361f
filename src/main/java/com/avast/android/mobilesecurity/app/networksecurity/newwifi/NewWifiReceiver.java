/*
 * Listens for Wi-Fi network state broadcasts, forwards each change to the app's EventBus, and
 * schedules NewWifiJob once a network reports connected. register() attaches the receiver to the
 * application context through the one Context held since construction. onReceive then runs for
 * every NETWORK_STATE_CHANGED_ACTION broadcast.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.NetworkChangeEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewWifiReceiver extends WifiConnectionReceiver {

    @Inject
    public NewWifiReceiver(@Application Context application, EventBus eventBus) {
        context = application;
        this.eventBus = eventBus;
    }

    private final Context context;
    private final EventBus eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The component injects this instance each time a broadcast arrives, before the extras are
        // read.
        MobileSecurityApplication.from(context).getComponent().inject(this);
        final Parcelable parcelableExtra = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        // The event is posted even when the extra is missing, so subscribers may receive a
        // NetworkChangeEvent holding null.
        eventBus.post(new NetworkChangeEvent((NetworkInfo) parcelableExtra));
        // Only a non-null NetworkInfo that reports isConnected schedules the job. Disconnecting or
        // connecting states post the event but schedule nothing.
        if (parcelableExtra != null && ((NetworkInfo) parcelableExtra).isConnected()) {
            NewWifiJob.scheduleJob(context.getApplicationContext());
        }
    }

    @Override
    public void register() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registering on the application context ties the receiver's life to the process rather
        // than to any one screen. Calling register twice registers the same receiver again.
        context.registerReceiver(this, intentFilter);
    }

}
