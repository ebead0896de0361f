/*
 * Immutable snapshot of the active, mobile and Wi-Fi NetworkInfo plus a WifiInfo and two flags,
 * all supplied by the caller and queried afterward. Each query checks its inputs for null and
 * answers false, or null for the SSID, instead of throwing, so a snapshot built with some networks
 * missing is still usable.
 */
package com.obvivik.tablet.billing;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import com.avast.android.networksecurity.NetworkHelpers;

public class ConnectionState {
    private final NetworkInfo activeNetwork;
    private final NetworkInfo mobileNetwork;
    private final boolean roamingAllowed;
    private final boolean mobileDataEnabled;
    private final NetworkInfo wifiNetwork;
    private final WifiInfo wifiInfo;

    public ConnectionState(NetworkInfo activeNetwork, NetworkInfo mobileNetwork, NetworkInfo wifiNetwork, WifiInfo wifiInfo, boolean roamingAllowed, boolean mobileDataEnabled) {
        this.activeNetwork = activeNetwork;
        this.mobileNetwork = mobileNetwork;
        this.wifiNetwork = wifiNetwork;
        this.wifiInfo = wifiInfo;
        this.roamingAllowed = roamingAllowed;
        this.mobileDataEnabled = mobileDataEnabled;
    }

    public String getWifiSsid() {
        return this.wifiInfo != null ? NetworkHelpers.cleanSsid(this.wifiInfo.getSSID()) : null;
    }

    /**
     * The SSID of the connected Wi-Fi, as getWifiSsid.
     */
    public String getSsid() {
        return getWifiSsid();
    }

    /**
     * True when the active network is connected, whichever its type.
     */
    public boolean isConnected() {
        return this.activeNetwork != null && this.activeNetwork.isConnected();
    }

    public boolean isWifiConnected() {
        return this.wifiNetwork != null && this.wifiNetwork.isConnected();
    }

    /**
     * Matches by type only: the result is true whenever the active network has the same getType()
     * as the Wi-Fi entry, whether or not that entry reports connected.
     */
    public boolean isActiveNetworkWifi() {
        return this.activeNetwork != null && this.wifiNetwork != null && this.activeNetwork.getType() == this.wifiNetwork.getType();
    }

    public boolean isMobileConnected() {
        return this.mobileNetwork != null && this.mobileNetwork.isConnected();
    }

    public boolean isActiveNetworkMobile() {
        return this.activeNetwork != null && this.mobileNetwork != null && this.activeNetwork.getType() == this.mobileNetwork.getType();
    }

    public boolean isMobileDataEnabled() {
        return this.mobileDataEnabled;
    }
}
