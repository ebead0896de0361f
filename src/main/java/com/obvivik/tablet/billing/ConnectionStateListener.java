/*
 * Callback handed a VpnSession each time onStateChanged is called.
 */
package com.obvivik.tablet.billing;

public interface ConnectionStateListener {

    void onStateChanged(VpnSession vpnSession);
}
