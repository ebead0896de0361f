package com.avast.android.networksecurity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.avast.android.networksecurity.checks.results.NetworkInfo;

/**
 * What Android reports about the current Wi-Fi: its identity, gateway and DNS, and whether a VPN
 * is up.
 */
public class NetworkHelpers {

    private final Context context;

    public NetworkHelpers(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * True when the active network is a connected Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public boolean isWifiConnected() {
        ConnectivityManager cm = getConnectivityManager();
        android.net.NetworkInfo active = cm != null ? cm.getActiveNetworkInfo() : null;
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    public boolean isVpnActive() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? cm.getNetworkCapabilities(network) : null;
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        android.net.NetworkInfo vpn = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return vpn != null && vpn.isConnected();
    }

    /**
     * The SSID without the quotes Android puts around it; null when unknown.
     */
    public static String cleanSsid(String ssid) {
        if (ssid == null || ssid.isEmpty() || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The current Wi-Fi, with the gateway MAC given (it comes from the ARP table); null when not on
     * Wi-Fi.
     */
    public NetworkInfo getNetworkInfo(String gatewayMac) {
        WifiManager wifi = getWifiManager();
        if (wifi == null) {
            return null;
        }
        WifiInfo info = wifi.getConnectionInfo();
        if (info == null || cleanSsid(info.getSSID()) == null) {
            return null;
        }
        DhcpInfo dhcp = wifi.getDhcpInfo();
        return new NetworkInfo(info.getBSSID(), cleanSsid(info.getSSID()),
                dhcp != null ? dhcp.gateway : 0, gatewayMac, isVpnActive(),
                dhcp != null ? dhcp.dns1 : 0, dhcp != null ? dhcp.dns2 : 0);
    }

    /**
     * A user name and password found to work on the router.
     */
    public static final class Credentials {
        private final String username;
        private final String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
