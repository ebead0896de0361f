/*
 * Network checks for screens that open web pages or scan the current network: whether the device
 * is online (so a link can open in the browser instead of the in-app agreement screen), the
 * connection type, the current Wi-Fi SSID, and whether the device can make calls (call filter).
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class ChromeTabsHelper {

    private ChromeTabsHelper() {
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    public static boolean canOpenUrl(Context context) {
        return isConnected(context);
    }

    public static boolean isSupported(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * The active connection's type name ("WIFI", "MOBILE", ...) or "NONE".
     */
    public static String getConnectivity(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    /**
     * The SSID of the connected Wi-Fi network without its quotes, or null.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null || "<unknown ssid>".equals(wifiInfo.getSSID())) {
            return null;
        }
        String ssid = wifiInfo.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The network's name as its callers key results by (the scan stores them under the SSID without its quotes).
     */
    public static String toDetailsString(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        return ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public static boolean isCallFilterAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
