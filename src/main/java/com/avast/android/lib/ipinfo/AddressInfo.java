/*
 * One public IP address the backend saw the device's traffic come from.
 */
package com.avast.android.lib.ipinfo;

public class AddressInfo {

    private final String ip;

    public AddressInfo(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "AddressInfo{ip='" + ip + "'}";
    }
}
