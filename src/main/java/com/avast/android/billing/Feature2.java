/*
 * Factories for license features, each delegating to SimpleLicenseFeature with a name, an expiry
 * time and a validity flag. The pro and trial variants only fix the name to "feature.pro" or
 * "feature.trial".
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.LicenseState;

/**
 * A simple way to model features.
 */
public abstract class Feature2 implements LicenseState {

    /**
     * The flag is passed through unchanged; nothing here checks it against expiryTime.
     */
    public static Feature2 create(String name, long expiryTime, boolean isValid) {
        return new SimpleLicenseFeature(name, expiryTime, isValid);
    }

    public static Feature2 createPro(long expiryTime, boolean isValid) {
        return create("feature.pro", expiryTime, isValid);
    }

    public static Feature2 createTrial(long expiryTime, boolean isValid) {
        return create("feature.trial", expiryTime, isValid);
    }


    public abstract String getName();

    @Override
    public abstract long getExpiryTime();

    @Override
    public abstract boolean isValid();
}
