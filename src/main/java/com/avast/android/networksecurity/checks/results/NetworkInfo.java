/*
 * Immutable snapshot of the current network: its identifiers, gateway address and MAC, VPN flag
 * and two DNS servers, all fixed in the constructor and read through getters.
 */
package com.avast.android.networksecurity.checks.results;

public class NetworkInfo {
    private final String bssid;
    private final String ssid;

    private final int gatewayIp;
    private final String gatewayMac;

    private final int primaryDns;
    private final int secondaryDns;

    private final boolean activeVpn;

    /**
     * The argument order differs from the field order: the VPN flag comes before the two DNS
     * values, so callers passing arguments by position must follow this signature, not the field
     * layout.
     */
    public NetworkInfo(String bssid, String ssid, int gatewayIp, String gatewayMac, boolean activeVPN, int primaryDns, int secondaryDns) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.gatewayIp = gatewayIp;
        this.gatewayMac = gatewayMac;
        this.activeVpn = activeVPN;
        this.primaryDns = primaryDns;
        this.secondaryDns = secondaryDns;
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public int getGatewayIp() {
        return gatewayIp;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public boolean isActiveVPN() {
        return activeVpn;
    }

    public int getPrimaryDns() {
        return primaryDns;
    }

    public int getSecondaryDns() {
        return secondaryDns;
    }
}
