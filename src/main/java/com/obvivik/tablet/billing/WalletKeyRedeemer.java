/*
 * Finds the license that belongs to a wallet key and makes it the cached license. redeemWalletKey
 * fetches the licenses for the key, lets the chooser pick one, fetches its details if they are
 * missing, and stores it in the cache. Network failures become BillingNetworkException, and every
 * other backend failure becomes BillingWalletKeyException.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingWalletKeyException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.internal.server.exception.VaarBackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages wallet key derived license actions.
 */
@Singleton
public class WalletKeyRedeemer {
    private final LicenseCache cache;
    private final LicenseChooser licenseSelector;
    private final LicenseFetcher licenseListFetcher;
    private final LicenseDetailsUpdater licenseInfoFetcher;

    @Inject
    public WalletKeyRedeemer(LicenseCache cache, LicenseChooser licenseSelector, LicenseFetcher licenseListFetcher,
                             LicenseDetailsUpdater licenseInfoFetcher) {
        this.cache = cache;
        this.licenseSelector = licenseSelector;
        this.licenseListFetcher = licenseListFetcher;
        this.licenseInfoFetcher = licenseInfoFetcher;
    }

    public License redeemWalletKey(String walletKey, BillingTracker tracker)
            throws BillingNetworkException, BillingWalletKeyException {
        // A null or empty key clears the cached license and returns null without any backend call.
        if (TextUtils.isEmpty(walletKey)) {
            cache.setLicense(null);
            return null;
        }

        //  wallet key available
        List<License> licenses;
        License license;
        try {
            licenses = licenseListFetcher.fetchLicensesForSku(walletKey, tracker);
            license = licenseSelector.pickLicense(licenses, tracker);

            if (license != null && license.getLicenseInfo() == null) {
                licenseInfoFetcher.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            // Only a VaarBackendException whose error type is 1 becomes WALLET_KEY_NOT_FOUND; every
            // other backend failure, including other Vaar errors, is a general wallet key error.
            if (e instanceof VaarBackendException &&
                    ((VaarBackendException) e).getVaarErrorType() == 1) { // backend error code 1 is reported as a missing wallet key
                throw new BillingWalletKeyException(BillingWalletKeyException.ErrorCode.WALLET_KEY_NOT_FOUND, e.getMessage());
            } else {
                throw new BillingWalletKeyException(BillingWalletKeyException.ErrorCode.GENERAL_WALLET_KEY_ERROR, e.getMessage());
            }
        }

        // Unlike the empty-key case, a null pick leaves the cache as it was instead of clearing
        // it.
        if (license != null) {
            cache.setLicense(license);
        }

        return license;
    }
}
