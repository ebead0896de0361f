/*
 * Starts the billing library for the app and hands out the billing provider it made.
 */
package com.avast.android.mobilesecurity.billing;

import com.avast.android.billing.BillingProvider2;

public interface BillingInitializer {

    BillingProvider2 getBillingProvider();
}
