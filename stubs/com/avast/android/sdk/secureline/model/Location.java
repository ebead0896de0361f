// Stands in for the SecureLine VPN SDK's Location (the SDK and its backend are not served): one VPN
// server location, its id, host name and where it is.
package com.avast.android.sdk.secureline.model;

public class Location {

    private final long locationId;
    private final String fqdn;
    private final LocationDetails locationDetails;

    public Location(long locationId, String fqdn, LocationDetails locationDetails) {
        this.locationId = locationId;
        this.fqdn = fqdn;
        this.locationDetails = locationDetails;
    }

    public long getLocationId() {
        return locationId;
    }

    public String getFqdn() {
        return fqdn;
    }

    /**
     * Null for the optimal location, which stands for no place in particular.
     */
    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    @Override
    public String toString() {
        return "Location{" + locationId + ", " + fqdn + "}";
    }

    public static class LocationDetails {

        private final String regionName;
        private final String countryId;
        private final String countryName;
        private final String cityName;

        public LocationDetails(String regionName, String countryId, String countryName, String cityName) {
            this.regionName = regionName;
            this.countryId = countryId;
            this.countryName = countryName;
            this.cityName = cityName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
