/*
 * Reports whether the tun0 interface exists and is up, and treats any failure while querying it as
 * false.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.FeatureTags;

import java.net.NetworkInterface;

/**
 * Checks VPN state by looking at the tun0 network interface.
 */
public final class VpnStateChecker {

    /**
     * @return true if VPN tunnel is up
     */
    public static boolean isVpnUp() {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("tun0");
            // getByName returns null for a missing interface, which counts as down.
            return networkInterface != null && networkInterface.isUp();
        } catch (Exception e) {
            FeatureTags.vpn.b("Failed to obtain VPN state.");
            return false;
        }
    }
}
