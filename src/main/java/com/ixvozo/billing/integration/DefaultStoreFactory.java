/*
 * Maps a store type to a new billing handler bound to the context given at construction. Fortumo
 * and Google each get their own handler class, and any other type yields null.
 */
package com.ixvozo.billing.integration;

import android.content.Context;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.fortumo.FortumoIntegration;
import com.ixvozo.billing.store.PlaystoreBillingHandler;

/**
 * Creates the billing handler for the Fortumo and Google stores.
 */
public class DefaultStoreFactory implements BillingHandlerFactory {

	protected Context context;
	
	public DefaultStoreFactory(Context context) {
		this.context = context;
	}
	
	@Override
	public BaseBillingIntentHandler createStore(StoreType storeType, BillingEventListener listener) {
		BaseBillingIntentHandler retVal = null;
		// A null storeType throws NullPointerException here, as any switch on a null enum does.
		switch (storeType) {
			case FORTUMO: {
				retVal = new FortumoIntegration(this.context, listener);
				break;
			}
			
			case GOOGLE: {
				retVal = new PlaystoreBillingHandler(this.context, listener);
				break;
			}
			
		}
		
		return retVal;
	}

}
