/*
 * Checked exception wrapping an IabResult, with a message built from the response code, a colon
 * and the result's message.
 */
package com.avast.android.sdk.billing.provider.gplay.internal.exception;

import com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult;

public class InitErrorException extends Exception {
    private IabResult mIabResult;

    public InitErrorException(IabResult result) {
        super(result.getResponse() + ": " + result.getMessage());
        mIabResult = result;
    }

    public IabResult getIabResult() {
        return mIabResult;
    }
}
