/*
 * Maps a requested store type to a new store instance and logs which one was built. A null type,
 * or a device whose SDK level is below the type's minimum, gets NoStoreException instead of a
 * store.
 */
package com.ixvozo.billing;

import android.content.Context;
import android.os.Build;

import com.ixvozo.billing.exception.BillingException;
import com.ixvozo.billing.exception.NoStoreException;
import com.ixvozo.billing.fortumo.FortumoProvider;
import com.ixvozo.billing.store.GooglePlayStore;
import com.ixvozo.toolkit.log2.Logger;

public class StoreFactory {
	
	protected StoreFactory() {
	}

	public BillingStore<? extends BillingEventListener> createStore(Context applicationContext, BillingStore.StoreType storeType) throws BillingException {
		
		// For example, FORTUMO needs SDK 10, so on an SDK 9 device this check fails and the method
		// throws.
		if (storeType != null && Build.VERSION.SDK_INT >= storeType.getMinSdkVersion()) {
			
			switch (storeType) {
				case GOOGLE:
					Logger.logEvent(applicationContext, 26000, "a - SF: 1g");
					return new GooglePlayStore(applicationContext);
					
				case FORTUMO:
					Logger.logEvent(applicationContext, 26000, "a - SF: 2f");
					return new FortumoProvider(applicationContext);
			}
		}
		throw new NoStoreException("no available store");
	}
	
}
