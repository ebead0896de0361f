/*
 * Switches the device to the free licence on the backend and caches the licence it maps to.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingActivateFreeException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

public class BillingManager {

    private final BackendCommunicator api;
    private final LicenseCache cache;
    private final WalletKeyStore walletKeyStore;
    private final LicenseFetcher licenseFetcher;
    private final LicenseDetailsUpdater licenseDetailsUpdater;
    private final LicenseResolver licenseResolver;

    public BillingManager(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore, LicenseFetcher licenseFetcher,
                          LicenseDetailsUpdater licenseDetailsUpdater, LicenseResolver licenseResolver) {
        this.api = api;
        this.cache = cache;
        this.walletKeyStore = walletKeyStore;
        this.licenseFetcher = licenseFetcher;
        this.licenseDetailsUpdater = licenseDetailsUpdater;
        this.licenseResolver = licenseResolver;
    }

    public License activateFree(BillingTracker tracker) throws BillingNetworkException, BillingActivateFreeException {
        License license = null;
        try {
            LicenseProtos4.LicenseMessage message = api.switchToFree2(walletKeyStore.getWalletKeyItems(), cache.getLicense(),
                    new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense()));
            if (message.hasLicense()) {
                license = licenseResolver.resolveMappedLicense(message.getLicense(), tracker);
            }
            if (license != null && license.getLicenseInfo() == null) {
                licenseDetailsUpdater.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingActivateFreeException(BillingActivateFreeException.ErrorCode.GENERAL_ACTIVATE_FREE_ERROR, e.getMessage());
        }
        if (license != null) {
            cache.setLicense(license);
        }
        return license;
    }
}
