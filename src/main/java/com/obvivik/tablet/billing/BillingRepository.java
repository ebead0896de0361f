/*
 * Refreshes the licence of the stored wallet key: loads its licences, picks one, fills in its
 * info and caches it.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingRefreshLicenseException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BillingRepository {

    private final LicenseCache cache;
    private final LicenseFetcher licenseFetcher;
    private final LicenseChooser licenseChooser;
    private final LicenseDetailsUpdater licenseDetailsUpdater;

    @Inject
    public BillingRepository(LicenseCache cache, LicenseFetcher licenseFetcher, LicenseChooser licenseChooser,
                             LicenseDetailsUpdater licenseDetailsUpdater) {
        this.cache = cache;
        this.licenseFetcher = licenseFetcher;
        this.licenseChooser = licenseChooser;
        this.licenseDetailsUpdater = licenseDetailsUpdater;
    }

    public License refreshLicense(String walletKey, BillingTracker tracker)
            throws BillingNetworkException, BillingRefreshLicenseException {
        // Without a wallet key there is no licence to refresh.
        if (TextUtils.isEmpty(walletKey)) {
            return null;
        }
        License license;
        try {
            List<License> licenses = licenseFetcher.fetchLicensesForSku(walletKey, tracker);
            license = licenseChooser.pickLicense(licenses, tracker);
            if (license != null && license.getLicenseInfo() == null) {
                licenseDetailsUpdater.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingRefreshLicenseException(BillingRefreshLicenseException.ErrorCode.GENERAL_REFRESH_ERROR, e.getMessage());
        }
        cache.setLicense(license);
        return license;
    }
}
