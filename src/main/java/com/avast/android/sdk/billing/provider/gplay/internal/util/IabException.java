/*
 * Checked exception wrapping an IabResult. Its message comes from the result alone, and a cause
 * may be attached.
 */
package com.avast.android.sdk.billing.provider.gplay.internal.util;

public class IabException extends Exception {

    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    /**
     * Every other constructor ends here, so mResult is always set. A null result fails on
     * getMessage.
     */
    public IabException(IabResult r, Exception e) {
        super(r.getMessage(), e);
        mResult = r;
    }

    public IabException(int response, String message, Exception e) {
        this(new IabResult(response, message), e);
    }

    public IabResult getResult() {
        return mResult;
    }
}
