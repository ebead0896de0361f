/*
 * Tells the VPN controller of VPN events; the controller is its listener.
 */
package com.avast.android.mobilesecurity.vpn;

public final class VpnEventNotifier {

    /**
     * Implemented by whoever follows the VPN's events (the VPN controller).
     */
    public interface Listener {
    }

    private VpnEventNotifier() {
    }
}
