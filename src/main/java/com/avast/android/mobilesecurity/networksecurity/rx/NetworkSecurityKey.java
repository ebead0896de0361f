package com.avast.android.mobilesecurity.networksecurity.rx;

/**
 * Names one Wi-Fi network: its SSID and its gateway's MAC address.
 */
public class NetworkSecurityKey {

    private final String ssid;
    private final String gatewayMac;

    public NetworkSecurityKey(String ssid, String gatewayMac) {
        this.ssid = ssid;
        this.gatewayMac = gatewayMac;
    }

    public String getSsid() {
        return ssid;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    /**
     * The access point as the scan knows it: its gateway's MAC address.
     */
    public String getBssid() {
        return gatewayMac;
    }

    public boolean hasWifi() {
        return ssid != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkSecurityKey)) {
            return false;
        }
        NetworkSecurityKey other = (NetworkSecurityKey) o;
        return (ssid != null ? ssid.equals(other.ssid) : other.ssid == null)
                && (gatewayMac != null ? gatewayMac.equals(other.gatewayMac) : other.gatewayMac == null);
    }

    @Override
    public int hashCode() {
        return 31 * (ssid != null ? ssid.hashCode() : 0) + (gatewayMac != null ? gatewayMac.hashCode() : 0);
    }
}
