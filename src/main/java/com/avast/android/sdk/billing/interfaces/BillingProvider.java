package com.avast.android.sdk.billing.interfaces;

/**
 * A provider the billing SDK can be given (a store, a licence identity source); the registry
 * finds it by name.
 */
public interface BillingProvider {

    String getName();

    String getVersion();
}
