/*
 * Looks up the Wi-Fi and connectivity system services on a Context and casts them to their manager
 * types; a null Context makes either call throw NullPointerException.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class SystemServiceModule {

    WifiManager provideWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
