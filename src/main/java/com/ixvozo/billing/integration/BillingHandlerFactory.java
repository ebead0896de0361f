package com.ixvozo.billing.integration;

import com.ixvozo.billing.BillingEventListener;
import com.ixvozo.billing.BillingStore.StoreType;

/**
 * Creates a {@link BaseBillingIntentHandler} for a specific {@link StoreType}.
 */
public interface BillingHandlerFactory {

	/**
	 * Implementations choose which store types they support; DefaultStoreFactory returns null for
	 * others.
	 */
	public abstract BaseBillingIntentHandler createStore(StoreType storeType, BillingEventListener listener);
	
}
