/*
 * Maps a store type to its purchase-result handler, building each handler from the Context given
 * at construction and the caller's listener.
 */
package com.ixvozo.billing.integration;

import android.content.Context;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.fortumo.FortumoIntegration;
import com.ixvozo.billing.store.PlaystoreBillingHandler;

public class DefaultBillingHandlerFactory implements BillingHandlerFactory {

	protected Context context;

	public DefaultBillingHandlerFactory(Context context) {
		this.context = context;
	}

	@Override
	public PurchaseResultHandler createHandler(BillingStore.StoreType store, BillingListener request) {

		PurchaseResultHandler handler = null;

		// Store types with no case here leave handler null, and null is returned as is; a null
		// store throws NullPointerException.
		switch (store) {
			case GOOGLE: handler = new PlaystoreBillingHandler(context, request); break;
			case FORTUMO: handler = new FortumoIntegration(context, request); break;
		}

		return handler;
	}

}
