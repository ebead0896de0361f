/*
 * Contract for driving the VPN: connect to a Location, disconnect, query session and connection
 * state, and register two kinds of observers, ConnectionStateListener for VpnSession updates and
 * VpnConnectionStateListener for VpnConnectionState updates.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.secureline.SecureLineListener;
import com.avast.android.sdk.secureline.SecureLineStateListener;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.mobilesecurity.vpn.OptimalLocationRefresher;
import com.avast.android.mobilesecurity.vpn.SecureLineEventSender;
import com.avast.android.mobilesecurity.vpn.VpnEventNotifier;

/**
 * It also extends the SDK and refresher listener interfaces, so one implementation receives their
 * callbacks directly.
 */
public interface VpnController extends OptimalLocationRefresher.Listener,
        VpnEventNotifier.Listener, SecureLineListener, SecureLineStateListener, SecureLineEventSender.Callback {
    void addStateListener(ConnectionStateListener listener);

    void addInfoObserver(VpnConnectionStateListener observer);

    void connect(Location location);

    VpnSession getSessionInfo();

    VpnConnectionState getConnectionInfo();

    void removeStateListener(ConnectionStateListener listener);

    void removeInfoObserver(VpnConnectionStateListener observer);

    void disconnect();

    boolean isConnected();
}
