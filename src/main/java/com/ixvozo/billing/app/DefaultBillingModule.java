/*
 * Binds DelegatingBillingModule to a BillingConfigCommClient, so every task callback is answered
 * by that client.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.app.comm.BillingConfigCommClient;
import com.ixvozo.billing.app.comm.CommClient;

public class DefaultBillingModule extends DelegatingBillingModule {

    @Override
    protected CommClient createDelegate() {
        return new BillingConfigCommClient();
    }
}
