/*
 * What the network security scan is doing now: whether a scan of the connected Wi-Fi runs, and the
 * network it concerns (disconnected when no Wi-Fi is connected).
 */
package com.avast.android.mobilesecurity.networksecurity.rx;

public class NetworkSecurityState {

    private final boolean running;

    private final NetworkSecurityKey networkInfo;

    public NetworkSecurityState(boolean running, NetworkSecurityKey networkInfo) {
        this.running = running;
        this.networkInfo = networkInfo;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The connected network (its SSID and gateway MAC); null SSID while disconnected.
     */
    public NetworkSecurityKey getNetworkInfo() {
        return networkInfo;
    }

    public boolean isDisconnected() {
        return networkInfo == null || !networkInfo.hasWifi();
    }

    @Override
    public String toString() {
        return "NetworkSecurityState{running=" + running + ", network=" + (networkInfo != null ? networkInfo.getSsid() : null) + "}";
    }
}
