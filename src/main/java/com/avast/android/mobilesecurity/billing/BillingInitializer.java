/*
 * Starts the billing library for the app and hands out the billing provider it made.
 */
package com.avast.android.mobilesecurity.billing;

import com.avast.android.billing.BillingProviderImpl;

public interface BillingInitializer {

    BillingProviderImpl getBillingProvider();
}
