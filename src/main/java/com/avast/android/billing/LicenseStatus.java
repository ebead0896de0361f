package com.avast.android.billing;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The status the licence server last gave: whose licence it is, its type (0 free, 1 trial,
 * 2 pro), its state (0 hidden, 1 disabled, 2 active), the server's error code and the days left.
 */
public abstract class LicenseStatus {

    static final int TYPE_TRIAL = 1;
    static final int TYPE_PRO = 2;
    static final int STATE_ACTIVE = 2;

    public abstract String getId();

    public abstract int getLicenseType();

    public abstract int getFeatureType();

    public abstract int getVendorId();

    public abstract int getDaysLeftToEndTrial();

    public static LicenseStatus create(String id, int licenseType, int featureType, int vendorId, int daysLeftToEndTrial) {
        return new TrialInfoValue(id, licenseType, featureType, vendorId, daysLeftToEndTrial);
    }

    public static TypeAdapter<LicenseStatus> typeAdapter(Gson gson) {
        return new TrialInfoValue.TrialInfoTypeAdapter(gson);
    }

    /**
     * A pro licence in the active state.
     */
    public boolean isPro() {
        return getLicenseType() == TYPE_PRO && getFeatureType() == STATE_ACTIVE;
    }

    /**
     * A trial licence in the active state.
     */
    public boolean isTrial() {
        return getLicenseType() == TYPE_TRIAL && getFeatureType() == STATE_ACTIVE;
    }

    public int getDaysLeft() {
        return getDaysLeftToEndTrial();
    }

    /**
     * The id the licence server knows the licence by, sent back with the next check.
     */
    public String getToken() {
        return getId();
    }
}
