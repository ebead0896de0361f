/*
 * The connectivity system services, from the application context.
 */
package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.avast.android.dagger.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ConnectivityAndroidServicesModule {

    @Provides
    public ConnectivityManager provideConnectivityManager(@Application Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    public WifiManager provideWifiManager(@Application Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
