/*
 * Requests licensing data for a wallet key from the LqsApi and reports each outcome to LqsTracker.
 * Retrofit failures are converted to BackendException by the mapper, tracked, and rethrown to the
 * caller.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.api.LqsApi;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

@Singleton
public class AlphaCommunicator {

    /**
     * Lazy, so the API object is built only when the first request is made.
     */
    private final Lazy<LqsApi> lqsApi;
    private final BackendExceptionMapper errorConverter;
    private final LqsTracker resultListener;

    @Inject
    public AlphaCommunicator(Lazy<LqsApi> lqsApi,
                             BackendExceptionMapper errorConverter,
                             LqsTracker resultListener) {
        this.lqsApi = lqsApi;
        this.errorConverter = errorConverter;
        this.resultListener = resultListener;
    }

    public LicensingMessages.LicensingInfo requestLicense(String walletKey, LqsTrackingContext context) throws BackendException {

        // the wallet key itself is not written to the log
        BillingLog.log.debug("Wallet Key: %s", walletKey == null ? null : "<hidden>");
        LicensingMessages.WalletRequest.WalletRequestBuilder walletRequest = LicensingMessages.WalletRequest.newBuilder()
                .setWalletKey(walletKey);
        // Only RetrofitError is caught; any other exception leaves the method without a tracking
        // call.
        try {
            LicensingMessages.LicensingInfo result = lqsApi.get().license(walletRequest.buildChecked());
            resultListener.trackLicenseResponse(context, result);
            return result;
        } catch (RetrofitError e) {
            BillingLog.log.warn("AlphaCommunicator: license failed: %s" + e.getMessage());
            // The same converted exception is both tracked and thrown, so the tracker and the
            // caller see one object.
            BackendException ex = errorConverter.toBackendException(e);
            resultListener.trackLicenseFailure(context, ex);
            throw ex;
        }
    }
}
