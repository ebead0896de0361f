/*
 * The app's VPN: the screens ask it to connect or disconnect for the current licence; an
 * implementation drives the VPN SDK (start, stop, locations) and learns of subscription changes.
 */
package com.avast.android.mobilesecurity.vpn;

import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.sdk.secureline.model.OptimalLocationMode;

import java.util.List;

public interface VpnHelper {

    void onSubscriptionStarted(LicenseStatus licenseInfo);

    void onSubscriptionChanged(LicenseStatus licenseInfo);

    void onSubscriptionRestored(LicenseStatus licenseInfo);

    void startVpn();

    void stopVpn();

    void setPreferredLocation(Location preferredVpnLocation);

    List<Location> getLocations();

    void refreshOptimalLocation(OptimalLocationMode mode, boolean forceSuccess);

    /**
     * Connects when the licence includes the VPN; without it nothing happens (the caller shows the
     * purchase screen).
     */
    default void connect(LicenseStatus licenseInfo) {
        if (licenseInfo.hasSecureVpn()) {
            onSubscriptionStarted(licenseInfo);
        }
    }

    default void startVpn(LicenseStatus licenseInfo) {
        connect(licenseInfo);
    }

    /**
     * Gets the VPN ready for a later connect when the licence includes it.
     */
    default void prepareConnection(LicenseStatus licenseInfo) {
        if (licenseInfo.hasSecureVpn()) {
            onSubscriptionChanged(licenseInfo);
        }
    }

    default void disconnect() {
        stopVpn();
    }
}
