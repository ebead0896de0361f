/*
 * Event pairing an int license type with a list of feature key strings; the list reference is
 * stored as passed, so any later change by the sender shows through getFeatureKeys and toString.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import java.util.List;

public final class LicenseChangedEvent {
    private final List<String> mFeatureKeys;
    private final int mLicenseType;

    public LicenseChangedEvent(int licenseType, List<String> featureKeys) {
        mLicenseType = licenseType;
        mFeatureKeys = featureKeys;
    }

    public int getLicenseType() {
        return mLicenseType;
    }

    public List<String> getFeatureKeys() {
        return mFeatureKeys;
    }

    @Override
    public String toString() {
        return "LicenseChangedEvent{mLicenseType=" + mLicenseType + ", mFeatureKeys='" + TextUtils.join(",", mFeatureKeys) + '\'' + '}';
    }
}
