package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.License;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether a stored licence was saved in an older format than this SDK writes, so it must
 * be refreshed from the backend before its features are trusted.
 */
@Singleton
public class FeatureProvider {

    static final int LICENSE_FORMAT_VERSION = 2;

    private final LicenseStorage storage;

    @Inject
    FeatureProvider(LicenseStorage storage) {
        this.storage = storage;
    }

    /**
     * True when a licence is held and was stored in an older format. The current format is
     * recorded either way, so the answer is true at most once per format change.
     */
    public boolean updateLicenseFormat(License license) {
        boolean outdated = storage.loadFormatVersion() < LICENSE_FORMAT_VERSION;
        storage.saveFormatVersion(LICENSE_FORMAT_VERSION);
        return outdated && license != null;
    }
}
