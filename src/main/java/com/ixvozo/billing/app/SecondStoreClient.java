/*
 * Supplies a new MarketsCommClient as the delegate used by DelegatingBillingModule.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.app.comm.CommClient;
import com.ixvozo.billing.app.comm.MarketsCommClient;

public class SecondStoreClient extends DelegatingBillingModule {


	@Override
	protected CommClient createDelegate() {
		return new MarketsCommClient();
	}
}
