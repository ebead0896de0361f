package com.avast.android.sdk.billing.model;

import com.avast.android.sdk.billing.internal.model.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A licence the backend granted: its id, schema, the wallet key it belongs to, when it was made,
 * until when it runs and the features it grants. The licence info (mode, periods, payment
 * provider) is filled in later.
 */
public class License {

    private final String licenseId;
    private final String schemaId;
    private final String walletKey;
    private final long createdTime;
    private final long expiration;
    private final Collection<Feature> features;
    private LicenseInfo licenseInfo;

    License(String licenseId, String schemaId, String walletKey, long createdTime, long expiration,
            Collection<Feature> features) {
        this.licenseId = licenseId;
        this.schemaId = schemaId;
        this.walletKey = walletKey;
        this.createdTime = createdTime;
        this.expiration = expiration;
        this.features = features == null ? Collections.<Feature>emptyList() : features;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public String getWalletKey() {
        return walletKey;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExpiration() {
        return expiration;
    }

    Collection<Feature> getFeatures() {
        return features;
    }

    public Collection<String> getFeatureKeys() {
        Collection<String> keys = new ArrayList<>(features.size());
        for (Feature feature : features) {
            keys.add(feature.getKey());
        }
        return keys;
    }

    /**
     * True when the licence grants the feature and the feature has not expired yet.
     */
    public boolean hasValidFeature(String featureKey) {
        for (Feature feature : features) {
            if (feature.getKey() != null && feature.getKey().equals(featureKey)
                    && feature.getExpiration() >= System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the licence grants at least one of the features, unexpired.
     */
    public boolean hasValidFeature(String[] featureKeys) {
        if (featureKeys != null) {
            for (String featureKey : featureKeys) {
                if (hasValidFeature(featureKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    void setLicenseInfo(LicenseInfo licenseInfo) {
        this.licenseInfo = licenseInfo;
    }
}
