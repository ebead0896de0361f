/*
 * What the VPN controller knows of the current session: its state (the VpnConnectionState codes),
 * the locations on offer and the one chosen. Listeners get a fresh one on every change.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.secureline.model.Location;

import java.util.Collections;
import java.util.List;

public class VpnSession {

    private final int state;

    private final List<Location> locations;

    private final long selectedLocationId;

    public VpnSession(int state, List<Location> locations, long selectedLocationId) {
        this.state = state;
        this.locations = locations != null ? locations : Collections.<Location>emptyList();
        this.selectedLocationId = selectedLocationId;
    }

    public int getState() {
        return state;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * @return the offered location with this id, or null
     */
    public Location getLocation(long locationId) {
        for (Location location : locations) {
            if (location.getLocationId() == locationId) {
                return location;
            }
        }
        return null;
    }

    public long getSelectedLocationId() {
        return selectedLocationId;
    }

    public boolean isActive() {
        return state >= 5;
    }
}
