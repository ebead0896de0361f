/*
 * The receiver of Wi-Fi connection changes that the app start registers for the life of the
 * process (ApplicationInitializer's registerReceivers): once a Wi-Fi network reports connected,
 * the new-Wi-Fi check (NewWifiJob) runs for it. NewWifiReceiver is the one the graph gives.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.content.BroadcastReceiver;

public abstract class WifiConnectionReceiver extends BroadcastReceiver {

    /**
     * Attaches the receiver to the application context for Wi-Fi network state changes.
     */
    public abstract void register();
}
