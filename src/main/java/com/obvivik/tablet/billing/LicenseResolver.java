/*
 * Finds the SDK licence that a backend answer names: by wallet key and container id, or from a
 * mapped licence record.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseResolver {

    private final LicenseFetcher licenseFetcher;

    @Inject
    public LicenseResolver(LicenseFetcher licenseFetcher) {
        this.licenseFetcher = licenseFetcher;
    }

    public License resolveLicense(String walletKey, String containerId, BillingTracker tracker) throws BackendException {
        List<License> licenses = licenseFetcher.fetchLicensesForSku(walletKey, tracker);
        return licenseFetcher.findLicenseById(licenses, containerId);
    }

    public License resolveMappedLicense(LicenseProtos3.License mappedLicense, BillingTracker tracker) throws BackendException {
        List<License> licenses = licenseFetcher.fetchLicense(mappedLicense, tracker);
        return licenseFetcher.findLicenseById(licenses, mappedLicense.getContainerId());
    }
}
