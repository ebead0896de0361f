/*
 * Common holder for an IabHelper result. The package-private constructor allows direct creation
 * only inside this package, and subclasses add the data of their operation.
 */
package com.obvivik.tablet.billing;

public class BaseResult {

    BaseResult() {
    }

    private com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult result;

    public com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult getResult() {
        return result;
    }

    public void setResult(com.avast.android.sdk.billing.provider.gplay.internal.util.IabResult result) {
        this.result = result;
    }

}
