/*
 * Observer given the whole VpnConnectionState each time onStateChanged is called.
 */
package com.obvivik.tablet.billing;

/**
 * Allows simple observing the Vpn connected/disconnected state.
 */
public interface VpnConnectionStateListener {
    void onStateChanged(VpnConnectionState connectedState);
}
