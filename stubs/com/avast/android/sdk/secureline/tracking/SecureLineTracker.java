// Stands in for the SecureLine VPN SDK's SecureLineTracker: the app's hook for the SDK's events.
package com.avast.android.sdk.secureline.tracking;

public interface SecureLineTracker {

    enum ControllerOperation {
        GET_LOCATIONS, GET_OPTIMAL_LOCATION, CONNECT
    }

    void onVpnNameReady(String vpnName);

    void onControllerCallSucceeded(ControllerOperation operation, String walletKey, String containerId);

    void onControllerCallFailed(ControllerOperation operation, String walletKey, String containerId, String errorMessage);
}
