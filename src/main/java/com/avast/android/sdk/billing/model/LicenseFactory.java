/*
 * Builds License objects whose expiration comes only from features that the app config lists as
 * its own. It also offers static helpers that read a license's features or replace its license
 * info. The injected SdkConfigHolder is read on every feature check, so a config set after
 * injection is seen by later calls.
 */
package com.avast.android.sdk.billing.model;

import android.text.TextUtils;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.avast.android.sdk.billing.internal.model.Feature;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseFactory {

    private SdkConfigHolder config;

    @Inject
    LicenseFactory(SdkConfigHolder config) {
        this.config = config;
    }

    public static void updateLicenseInfo(License license, LicenseInfo licenseInfo) {
        license.setLicenseInfo(licenseInfo);
    }

    public static Collection<Feature> getFeatures(License license) {
        return license.getFeatures();
    }

    /**
     * Example: a feature with key a (expires 500) is configured and key b (expires 300) is not,
     * which gives expiration 500. If no feature matches, the result is 0.
     */
    public License getLicense(String ticket, String licenseType, String billingId, long transactionCreationTime, Collection<Feature> features) {

        // Expiration is the earliest expiration among the app's own features, 0 when there is none
        long minExpiration = Long.MAX_VALUE;
        for (Feature feature : features) {
            if (isAppFeature(feature)) {
                if (feature.getExpiration() < minExpiration) {
                    minExpiration = feature.getExpiration();
                }
            }
        }

        return new License(ticket, licenseType, billingId, transactionCreationTime, minExpiration == Long.MAX_VALUE ? 0 : minExpiration, features);
    }

    /**
     * Configured names are lower-cased with the English locale but the feature key is compared as
     * is, so a key containing upper-case letters never matches.
     */
    private boolean isAppFeature(Feature feature) {
        // With a null config every feature counts as foreign, so getLicense then always yields
        // expiration 0.
        if (config.getConfig() != null) {
            for (String appFeature : config.getConfig().getAppFeatures()) {
                if (TextUtils.equals(appFeature.toLowerCase(Locale.ENGLISH), feature.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

}
