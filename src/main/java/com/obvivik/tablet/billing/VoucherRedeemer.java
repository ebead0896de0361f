/*
 * Redeems a voucher code in two backend steps and returns the resulting license. redeem first
 * activates the code, which yields either a wallet key and container ID or an activation error. It
 * then resolves the license for that key and container, fetches the license's details if they are
 * missing, and caches it. toException maps activation errors to BillingVoucherException codes, and
 * backend failures in either step are split into network errors and voucher errors.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingVoucherException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import javax.inject.Inject;

/**
 * Manages vouchers redeeming actions.
 */
public class VoucherRedeemer {
    private final BackendCommunicator api;
    private final LicenseCache cache;
    private final WalletKeyStore walletKeyStore;
    private final LicenseResolver licenseResolver;
    private final LicenseChooser licenseSelector;
    private final LicenseDetailsUpdater licenseInfoFetcher;

    @Inject
    VoucherRedeemer(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore,
                    LicenseResolver licenseResolver, LicenseChooser licenseSelector,
                    LicenseDetailsUpdater licenseInfoFetcher) {
        this.api = api;
        this.cache = cache;
        this.walletKeyStore = walletKeyStore;
        this.licenseResolver = licenseResolver;
        this.licenseSelector = licenseSelector;
        this.licenseInfoFetcher = licenseInfoFetcher;
    }

    public License redeem(String voucherCode, BillingTracker tracker)
            throws BillingNetworkException, BillingVoucherException {
        LicenseMessages.ActivationResponse msg;
        try {
            msg = api.activateCode2(voucherCode,
                    new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense()));
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingVoucherException(BillingVoucherException.ErrorCode.GENERAL_VOUCHER_ERROR, e.getMessage());
        }

        // An error in the response is thrown even if a wallet key is also present, so the wallet
        // key check below only sees error-free responses.
        if (msg.hasError()) {
            throw toException(msg);
        }

        // Without a wallet key there is nothing to resolve, so this is reported as a general
        // voucher error with a fixed message.
        if (!msg.hasWalletKey()) {
            throw new BillingVoucherException(BillingVoucherException.ErrorCode.GENERAL_VOUCHER_ERROR, "No wallet key for voucher.");
        }

        String walletKey = msg.getWalletKey();
        // The container ID is read without a presence check; whatever getContainerId returns is
        // passed to the resolver unchanged.
        String containerId = msg.getContainerId();

        License license = null;
        try {
            license = licenseResolver.resolveLicense(walletKey, containerId, tracker);

            if (license != null && license.getLicenseInfo() == null) {
                licenseInfoFetcher.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            // Failures in the resolving step use VOUCHER_ERROR, whereas failures of the activation
            // call use GENERAL_VOUCHER_ERROR, so the two steps can be told apart.
            throw new BillingVoucherException(BillingVoucherException.ErrorCode.VOUCHER_ERROR, e.getMessage());
        }

        if (license != null) {
            cache.setLicense(license);
        }

        return license;
    }

    private BillingVoucherException toException(LicenseMessages.ActivationResponse msg) {
        // redeem calls this only after hasError returned true, so within this class the error is
        // always read from the message.
        LicenseMessages.ActivationResponse.ActivationError error = msg.hasError() ?
                msg.getError() : LicenseMessages.ActivationResponse.ActivationError.UNSPECIFIED_ERROR;
        // The detail text is preferred; without it the constant's name is used as the message, for
        // example "CODE_DISABLED".
        String message = msg.hasErrorDetail() ? msg.getErrorDetail() : error.name();

        // Overused and disabled codes map to VOUCHER_ERROR, unsupported type and incompatible
        // product to INVALID_VOUCHER, a bad request to GENERAL_VOUCHER_ERROR, and anything else to
        // UNKNOWN_ERROR.
        switch (error) {
            case CODE_OVERUSE:
            case CODE_DISABLED:
                return new BillingVoucherException(BillingVoucherException.ErrorCode.VOUCHER_ERROR, message);

            case CODE_TYPE_NOT_SUPPORTED:
                return new BillingVoucherException(BillingVoucherException.ErrorCode.INVALID_VOUCHER, message);

            case INCOMPATIBLE_PRODUCT:
                return new BillingVoucherException(BillingVoucherException.ErrorCode.INVALID_VOUCHER, message);

            case BAD_REQUEST:
                return new BillingVoucherException(BillingVoucherException.ErrorCode.GENERAL_VOUCHER_ERROR, message);

            case UNSPECIFIED_ERROR:
            default:
                return new BillingVoucherException(BillingVoucherException.ErrorCode.UNKNOWN_ERROR, message);
        }
    }
}
