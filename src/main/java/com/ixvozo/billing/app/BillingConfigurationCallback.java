/*
 * Receives a loaded billing configuration, which may be null after a failure.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.integration.BillingConfiguration;

public interface BillingConfigurationCallback {

    void onConfigurationLoaded(BillingConfiguration configuration);

}
