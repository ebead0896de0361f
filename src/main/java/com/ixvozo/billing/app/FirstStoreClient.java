/*
 * Supplies a new SkuCommClient as the delegate used by DelegatingBillingModule.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.app.comm.CommClient;
import com.ixvozo.billing.app.comm.SkuCommClient;

public class FirstStoreClient extends DelegatingBillingModule {


	@Override
	protected CommClient createDelegate() {
		return new SkuCommClient();
	}
}
