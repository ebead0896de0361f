/*
 * Immutable holder for one boolean that says whether a network connection was present, fixed at
 * construction.
 */
package com.avast.android.networksecurity.checks.results;

public final class NetworkConnectionResult {

    private final boolean networkConnection;

    public NetworkConnectionResult(boolean connection) {
        this.networkConnection = connection;
    }

    public boolean hasNetworkConnection() {
        return networkConnection;
    }
}
