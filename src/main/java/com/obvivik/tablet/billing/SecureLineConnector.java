/*
 * Connects the app to the separate VPN app (com.ixvozo.android.vpn, "ASL"): screens register as
 * listeners to learn whether that app is reachable and what its VPN is doing, and ask it to connect
 * or disconnect. Nothing is reachable while the VPN app is not installed.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.avast.android.dagger.Application;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecureLineConnector {

    static final String VPN_PACKAGE = "com.ixvozo.android.vpn";

    static final String ACTION_CONNECT = VPN_PACKAGE + ".action.CONNECT";

    static final String ACTION_DISCONNECT = VPN_PACKAGE + ".action.DISCONNECT";

    /**
     * Told whether the VPN app can be reached and of its connection status.
     */
    public interface Listener {
        void onConnectionStatus(int status);

        void setConnected(boolean isConnected);
    }

    /**
     * Told of the VPN app's VPN state (1 off, 2 connecting, 3 on) and whether the app is reachable.
     */
    public interface VpnStateListener {
        void onVpnStateChanged(int state);

        void onAslStateChanged(boolean connected);
    }

    private final Context context;

    private final List<Listener> listeners = new ArrayList<>();

    private final List<VpnStateListener> stateListeners = new ArrayList<>();

    @Inject
    public SecureLineConnector(@Application Context context) {
        this.context = context;
    }

    private boolean isVpnAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(VPN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        listener.setConnected(isVpnAppInstalled());
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void addListener(VpnStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
        listener.onAslStateChanged(isVpnAppInstalled());
    }

    public synchronized void removeListener(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Asks the VPN app to connect; does nothing while it is not installed.
     */
    public void connectAsl() {
        send(ACTION_CONNECT);
    }

    public void disconnect() {
        send(ACTION_DISCONNECT);
    }

    private void send(String action) {
        if (!isVpnAppInstalled()) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(VPN_PACKAGE);
        context.sendBroadcast(intent);
    }
}
