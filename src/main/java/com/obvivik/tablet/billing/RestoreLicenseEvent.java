/*
 * Immutable event reporting one boolean outcome, exposed through isLicenseRestored and echoed by
 * toString as licenseRestoredSuccessfully for logging.
 */
package com.obvivik.tablet.billing;

public final class RestoreLicenseEvent {
    private final boolean mLicenseRestored;

    public RestoreLicenseEvent(boolean licenseRestored) {
        mLicenseRestored = licenseRestored;
    }

    public boolean isLicenseRestored() {
        return mLicenseRestored;
    }

    @Override
    public String toString() {
        return "RestoreLicenseEvent{licenseRestoredSuccessfully: " + mLicenseRestored + "}";
    }
}
