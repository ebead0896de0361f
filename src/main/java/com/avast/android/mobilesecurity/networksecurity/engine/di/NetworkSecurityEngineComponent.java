/*
 * What the network-security engine offers the app once it is set up.
 */
package com.avast.android.mobilesecurity.networksecurity.engine.di;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.obvivik.tablet.billing.NetworkSecurityEngine;

public class NetworkSecurityEngineComponent {

    /**
     * Names the connected Wi-Fi network: its key is the access point's BSSID.
     */
    public static class WifiNetworkProvider {

        private final Context context;

        WifiNetworkProvider(Context context) {
            this.context = context;
        }

        /**
         * @return the BSSID of the connected Wi-Fi, or null when none is connected
         */
        public String getCurrentNetworkKey() {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            return info != null ? info.getBSSID() : null;
        }
    }

    private final NetworkScannerWrapper scanner;

    private final NetworkSecurityEngine engine;

    private final WifiNetworkProvider wifiNetworkProvider;

    NetworkSecurityEngineComponent(Context context, NetworkScannerWrapper scanner) {
        this.scanner = scanner;
        this.engine = new NetworkSecurityEngine(scanner);
        this.wifiNetworkProvider = new WifiNetworkProvider(context);
    }

    public NetworkSecurityEngine getNetworkSecurityEngine() {
        return engine;
    }

    public NetworkScannerWrapper getNetworkScanner() {
        return scanner;
    }

    public WifiNetworkProvider getWifiNetworkProvider() {
        return wifiNetworkProvider;
    }
}
