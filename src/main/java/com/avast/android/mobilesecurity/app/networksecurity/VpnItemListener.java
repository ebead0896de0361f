/*
 * Callbacks VpnItemHelper calls with id 0 for tunnel-state and 1 for connection-state changes.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

/**
 * Receives state changes of the VPN items, each identified by its id.
 */
public interface VpnItemListener {

    void updateVpnItem(int id);

    void showVpnActive(int id);

    void showVpnInactive(int id);
}
