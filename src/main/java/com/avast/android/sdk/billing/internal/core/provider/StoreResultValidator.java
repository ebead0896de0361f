package com.avast.android.sdk.billing.internal.core.provider;

import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.interfaces.store.StoreResult;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Checks that a store provider gave a result at all before the result's status is read.
 */
@Singleton
public class StoreResultValidator {

    @Inject
    public StoreResultValidator() {
    }

    public void validate(StoreResult result) throws BillingStoreProviderException {
        if (result == null) {
            throw new BillingStoreProviderException(
                    BillingStoreProviderException.ErrorCode.UNKNOWN_STORE_PROVIDER_ERROR,
                    "The store provider gave no result.");
        }
    }
}
