/*
 * Links the licence of a wallet key to an account's licence ticket through the backend.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingConnectLicenseException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseConnector {

    private final BackendCommunicator api;

    @Inject
    public LicenseConnector(BackendCommunicator api) {
        this.api = api;
    }

    public void connect(String licenseTicket, String walletKey)
            throws BillingNetworkException, BillingConnectLicenseException {
        if (walletKey == null) {
            throw new BillingConnectLicenseException(BillingConnectLicenseException.ErrorCode.WALLET_KEY_NULL, "No wallet key to connect.");
        }
        try {
            api.connectLicense2(licenseTicket, walletKey);
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingConnectLicenseException(BillingConnectLicenseException.ErrorCode.GENERAL_CONNECT_LICENSE_ERROR, e.getMessage());
        }
    }
}
