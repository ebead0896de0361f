/*
 * Reports Wi-Fi and mobile-data connectivity from ConnectivityManager state. The Wi-Fi checks and
 * the details string all go through getWifiInfo. That method finds the Wi-Fi NetworkInfo among all
 * networks and returns WifiManager's current WifiInfo only if that network is connected, or
 * connecting in strict mode. Mobile data is judged from the active network alone.
 */
package com.avast.android.mobilesecurity.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.obvivik.tablet.billing.ChromeTabsHelper;

public class WifiNetworkUtils {

    /**
     * Determines if a WiFi connection is currently established. It is false while connecting.
     *
     * @param context Context
     * @return True if WiFi is connected, false otherwise
     */
    @SuppressLint("HardwareIds")
    public static boolean isWifiConnected(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context, false);
        // A WifiInfo comes back only after the connection test passes, and the SSID and MAC checks
        // then additionally require both values to be present.
        return wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getMacAddress() != null;
    }

    /**
     * The same as {@link #isWifiConnected(Context)} but in this case it is true also while connecting.
     *
     * @param context Context
     * @return True if WiFi is connected or connecting, false otherwise
     */
    @SuppressLint("HardwareIds")
    public static boolean isWifiConnectedStrict(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context, true);
        return wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getMacAddress() != null;
    }

    /**
     * Gets WiFi information converted to string.
     *
     * @param context Context
     * @return WiFi details string or null, if no network connection
     */
    public static String getWifiDetails(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context, false);
        // Null whenever getWifiInfo finds no connected Wi-Fi network; otherwise the formatting is
        // left to ChromeTabsHelper.
        return wifiInfo != null ? ChromeTabsHelper.toDetailsString(wifiInfo) : null;
    }

    /**
     * Determines if a mobile data connection is currently present.
     *
     * @param context Context
     * @param checkStrict If true, the CONNECTING state counts as well
     * @return True if mobile data connection is present, false otherwise
     */
    public static boolean isMobileNetworkConnected(Context context, boolean checkStrict) {
        final ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connManager != null ? connManager.getActiveNetworkInfo() : null;

        // Only the active network is checked, so mobile data that exists alongside an active Wi-Fi
        // link reports false.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return checkStrict ? networkInfo.isConnectedOrConnecting() : networkInfo.isConnected();
        }

        return false;
    }

    private static WifiInfo getWifiInfo(Context context, boolean strict) {
        final ConnectivityManager connectivityService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Without either system service nothing can be checked, and the result counts as not
        // connected.
        if (connectivityService == null || wifiManager == null) {
            return null;
        }

        NetworkInfo[] infos;

        // From Lollipop on, each Network is looked up on its own; older releases use
        // getAllNetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityService.getAllNetworks();
            if (networks != null && networks.length > 0) {
                infos = new NetworkInfo[networks.length];
                int index = 0;
                for (Network network : networks) {
                    // getNetworkInfo can return null for a network that has disappeared in the
                    // meantime; the loop below skips null entries.
                    infos[index++] = connectivityService.getNetworkInfo(network);
                }
            } else {
                infos = null;
            }
        } else {
            infos = connectivityService.getAllNetworkInfo();
        }

        NetworkInfo wifiInfo = null;

        if (infos != null && infos.length > 0) {
            for (NetworkInfo info : infos) {
                // There is no break, so when several Wi-Fi entries exist, the last one in the
                // array decides the state.
                if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiInfo = info;
                }
            }
        }

        // Read before the state test, but returned only when that test passes.
        WifiInfo info = wifiManager.getConnectionInfo();

        if (wifiInfo != null) {
            // Example: a network in the CONNECTING state fails isConnected but passes
            // isConnectedOrConnecting, so only strict mode returns info for it.
            if ((!strict && wifiInfo.isConnected()) || (strict && wifiInfo.isConnectedOrConnecting())) {
                return info;
            }
        }

        return null;
    }

    /**
     * The name (SSID) of the connected Wi-Fi network without the quotes the platform adds, or
     * null when no Wi-Fi network is connected.
     */
    public static String getSsid(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context, false);
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return null;
        }
        String ssid = wifiInfo.getSSID();
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Same as getSsid.
     */
    public static String getCurrentSsid(Context context) {
        return getSsid(context);
    }
}
