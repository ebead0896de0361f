/*
 * Turns an unsuccessful store answer to a purchase-info query into a find-license failure.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingFindLicenseException;
import com.avast.android.sdk.billing.interfaces.store.StoreResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StoreResultChecker {

    @Inject
    StoreResultChecker() {
    }

    void checkResult(StoreResult result) throws BillingFindLicenseException {
        if (result.getStatus() != StoreStatus.SUCCESS) {
            throw new BillingFindLicenseException(BillingFindLicenseException.ErrorCode.UNKNOWN_FIND_LICENSE_ERROR, result.getMessage());
        }
    }
}
