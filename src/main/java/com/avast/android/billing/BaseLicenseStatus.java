/*
 * An immutable value type for LicenseStatus with a required id and four int properties. It
 * supplies toString, equals and hashCode over all five values.
 */
package com.avast.android.billing;

/**
 * Immutable class for {@link LicenseStatus}
 */
abstract class BaseLicenseStatus extends LicenseStatus {

    private final String id;
    private final int licenseType;
    private final int featureType;
    private final int vendorId;
    private final int daysLeftToEndTrial;

    /**
     * Only id is checked for null; the int properties take any value, including 0 or negative
     * numbers.
     */
    BaseLicenseStatus(String id, int licenseType, int featureType, int vendorId, int daysLeftToEndTrial) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.licenseType = licenseType;
        this.featureType = featureType;
        this.vendorId = vendorId;
        this.daysLeftToEndTrial = daysLeftToEndTrial;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getLicenseType() {
        return licenseType;
    }

    @Override
    public int getFeatureType() {
        return featureType;
    }

    @Override
    public int getVendorId() {
        return vendorId;
    }

    @Override
    public int getDaysLeftToEndTrial() {
        return daysLeftToEndTrial;
    }

    @Override
    public String toString() {
        return "LicenseStatus{"
                + "id=" + id + ", "
                + "licenseType=" + licenseType + ", "
                + "featureType=" + featureType + ", "
                + "vendorId=" + vendorId + ", "
                + "daysLeftToEndTrial=" + daysLeftToEndTrial
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LicenseStatus) {
            // Compares through the LicenseStatus getters, so any implementation with the same five
            // values counts as equal.
            LicenseStatus that = (LicenseStatus) o;
            return id.equals(that.getId()) && licenseType == that.getLicenseType()
                    && featureType == that.getFeatureType() && vendorId == that.getVendorId()
                    && daysLeftToEndTrial == that.getDaysLeftToEndTrial();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each value in field order; the ints go in unchanged. For
        // example, with id hash 0 and all ints 0, the result is 1000003 raised to the fifth power,
        // with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= licenseType;
        h *= 1000003;
        h ^= featureType;
        h *= 1000003;
        h ^= vendorId;
        h *= 1000003;
        h ^= daysLeftToEndTrial;
        return h;
    }
}
