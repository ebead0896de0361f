// Stands in for the SecureLine VPN SDK's entry point (the SDK and its VPN backend are not served): it
// offers a fixed list of locations and keeps the chosen location and whether the VPN runs in memory;
// no tunnel is opened.
package com.avast.android.sdk.secureline;

import android.app.Application;

import com.avast.android.sdk.secureline.exception.SecureLineException;
import com.avast.android.sdk.secureline.model.Location;
import com.avast.android.sdk.secureline.model.OptimalLocation;
import com.avast.android.sdk.secureline.model.OptimalLocationMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SecureLine {

    private static final SecureLine INSTANCE = new SecureLine();

    private final List<Location> locations = Collections.unmodifiableList(Arrays.asList(
            new Location(0, "optimal.vpn.invalid", null),
            new Location(1, "de-fra.vpn.invalid", new Location.LocationDetails("Europe", "de", "Germany", "Frankfurt")),
            new Location(2, "nl-ams.vpn.invalid", new Location.LocationDetails("Europe", "nl", "Netherlands", "Amsterdam")),
            new Location(3, "us-nyc.vpn.invalid", new Location.LocationDetails("North America", "us", "United States", "New York"))));

    private Application application;
    private SecureLineSdkConfig config;
    private boolean prepared;
    private boolean running;
    private Location preferredLocation;

    public static SecureLine getInstance() {
        return INSTANCE;
    }

    public static synchronized void initApp(Application application) {
        INSTANCE.application = application;
    }

    public static synchronized void initSdk(SecureLineSdkConfig config) {
        INSTANCE.config = config;
    }

    public synchronized boolean isInitialized() {
        return application != null && config != null;
    }

    public synchronized void prepare() {
        prepared = true;
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public synchronized void setPreferredVpnLocation(Location location) {
        preferredLocation = location;
    }

    public synchronized Location getPreferredVpnLocation() {
        return preferredLocation != null ? preferredLocation : locations.get(0);
    }

    public synchronized void startVpn() {
        running = prepared;
    }

    public synchronized void stopVpn() {
        running = false;
    }

    public synchronized boolean isVpnRunning() {
        return running;
    }

    public OptimalLocation refreshOptimalLocation(OptimalLocationMode mode) throws SecureLineException {
        if (!isPrepared()) {
            throw new SecureLineException("not prepared");
        }
        return new OptimalLocation(locations.get(1));
    }
}
