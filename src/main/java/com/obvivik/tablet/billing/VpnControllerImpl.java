/*
 * The app's VPN controller on top of SecureLine: it connects to a chosen location and disconnects,
 * keeps the connection state, and tells the screens: state listeners get the session (its state,
 * the locations on offer and the chosen one), info observers get the connection state. SecureLine
 * can connect only once a subscription with the VPN was handed to it (SecureLineEventSender).
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.secureline.SecureLine;
import com.avast.android.sdk.secureline.exception.SecureLineException;
import com.avast.android.sdk.secureline.model.Location;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VpnControllerImpl implements VpnController {

    private final VpnConnectionState connectionState = new VpnConnectionState();

    private final List<ConnectionStateListener> stateListeners = new ArrayList<>();

    private final List<VpnConnectionStateListener> infoObservers = new ArrayList<>();

    @Inject
    public VpnControllerImpl() {
    }

    private SecureLine secureLine() {
        return SecureLine.getInstance();
    }

    @Override
    public synchronized void addStateListener(ConnectionStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
        listener.onStateChanged(getSessionInfo());
    }

    @Override
    public synchronized void removeStateListener(ConnectionStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public synchronized void addInfoObserver(VpnConnectionStateListener observer) {
        if (!infoObservers.contains(observer)) {
            infoObservers.add(observer);
        }
        observer.onStateChanged(connectionState);
    }

    @Override
    public synchronized void removeInfoObserver(VpnConnectionStateListener observer) {
        infoObservers.remove(observer);
    }

    /**
     * Connects to the location (null keeps the chosen one); does nothing while SecureLine has no
     * subscription.
     */
    @Override
    public void connect(Location location) {
        SecureLine secureLine = secureLine();
        if (!secureLine.isPrepared()) {
            FeatureTags.vpn.debug("Can't connect, no VPN subscription was handed to SecureLine.");
            return;
        }
        if (location != null) {
            secureLine.setPreferredVpnLocation(location);
        }
        setState(5);
        secureLine.startVpn();
        setState(secureLine.isVpnRunning() ? 7 : 0);
    }

    @Override
    public void disconnect() {
        secureLine().stopVpn();
        setState(0);
    }

    @Override
    public boolean isConnected() {
        return connectionState.getState() == 7;
    }

    @Override
    public VpnSession getSessionInfo() {
        SecureLine secureLine = secureLine();
        return new VpnSession(connectionState.getState(), secureLine.getLocations(),
                secureLine.getPreferredVpnLocation().getLocationId());
    }

    @Override
    public VpnConnectionState getConnectionInfo() {
        return connectionState;
    }

    @Override
    public void onSubscriptionEventSent(boolean prepared, boolean startVpn) {
        notifySession();
        if (prepared && startVpn) {
            connect(null);
        }
    }

    @Override
    public void onSuccess(boolean notifySuccess) {
        if (notifySuccess) {
            notifySession();
        }
    }

    @Override
    public void onFailure(SecureLineException e) {
        FeatureTags.vpn.debug("Refreshing the optimal location failed: " + e.getMessage());
    }

    private void setState(int state) {
        List<VpnConnectionStateListener> observers;
        synchronized (this) {
            connectionState.setState(state);
            observers = new ArrayList<>(infoObservers);
        }
        for (VpnConnectionStateListener observer : observers) {
            observer.onStateChanged(connectionState);
        }
        notifySession();
    }

    private void notifySession() {
        List<ConnectionStateListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(stateListeners);
        }
        VpnSession session = getSessionInfo();
        for (ConnectionStateListener listener : listeners) {
            listener.onStateChanged(session);
        }
    }
}
