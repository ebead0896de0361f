/*
 * The receiver the app start registers for changes of the Wi-Fi connection (a new connected
 * network is offered a scan). NewWifiReceiver is the one.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

public interface WifiConnectionReceiver {

    /**
     * Attaches the receiver to the application context for the life of the process.
     */
    void register();
}
