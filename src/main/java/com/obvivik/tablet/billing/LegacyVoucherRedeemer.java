/*
 * Redeems a legacy voucher code and returns the license it grants. redeem sends the code to the
 * backend along with the current wallet key items and cached license. It turns the returned
 * license list into License objects, lets the chooser pick one, fills in its details if they are
 * missing, and stores it in the cache. Network failures become BillingNetworkException, and every
 * other backend failure becomes a general offer error.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingLegacyVoucherException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.List;

import javax.inject.Inject;

/**
 * Manages legacy vouchers redeeming actions.
 */
public class LegacyVoucherRedeemer {
    private final BackendCommunicator api;
    private final LicenseCache cache;
    private final WalletKeyStore walletKeyStore;
    private final LicenseChooser licenseSelector;
    private final LicenseFetcher licenseListFetcher;
    private final LicenseDetailsUpdater licenseInfoFetcher;

    @Inject
    LegacyVoucherRedeemer(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore,
                          LicenseChooser licenseSelector, LicenseFetcher licenseListFetcher,
                          LicenseDetailsUpdater licenseInfoFetcher) {
        this.api = api;
        this.cache = cache;
        this.walletKeyStore = walletKeyStore;
        this.licenseSelector = licenseSelector;
        this.licenseListFetcher = licenseListFetcher;
        this.licenseInfoFetcher = licenseInfoFetcher;
    }

    public License redeem(String voucherCode, LegacyVoucherType voucherType, BillingTracker tracker)
            throws BillingNetworkException, BillingLegacyVoucherException {
        License license;
        try {
            // The cached license and wallet key are read before the call and the cache is written
            // only at the end, so the backend sees the state from before this redemption.
            LicenseProtos4.LicenseList licenseList = api.useLegacy2(voucherCode, voucherType, walletKeyStore.getWalletKeyItems(),
                    cache.getLicense(), new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense()));

            List<License> licenses = licenseListFetcher.fetchLicenses(licenseList.getLicensesList(), tracker);
            license = licenseSelector.pickLicense(licenses, tracker);

            if (license != null && license.getLicenseInfo() == null) {
                licenseInfoFetcher.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingLegacyVoucherException(BillingLegacyVoucherException.ErrorCode.GENERAL_OFFER_ERROR, e.getMessage());
        }

        // When no license is picked, the cache keeps its previous license and the method returns
        // null.
        if (license != null) {
            cache.setLicense(license);
        }

        return license;
    }
}
