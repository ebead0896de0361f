/*
 * Observer given the whole VpnConnectionState each time onStateChanged is called.
 */
package com.obvivik.tablet.billing;

/**
 * Allows simple observing the Vpn connected/disconnected state.
 */
public interface StateChangeListener2 {
    void onStateChanged(VpnConnectionState connectedState);
}
