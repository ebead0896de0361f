/*
 * Receives the result of a billing configuration load: the configuration, or a failure.
 */
package com.ixvozo.billing.app.offers;

import com.ixvozo.billing.integration.BillingConfiguration;

public interface ConfigurationListener {
	void onConfigurationLoaded(BillingConfiguration config);

	void onConfigurationFailed();
}
