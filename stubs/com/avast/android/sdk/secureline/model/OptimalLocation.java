// Stands in for the SecureLine VPN SDK's OptimalLocation: the location the SDK picked as optimal.
package com.avast.android.sdk.secureline.model;

public class OptimalLocation {

    private final Location location;

    public OptimalLocation(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "OptimalLocation{" + location + "}";
    }
}
