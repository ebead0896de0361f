/*
 * Billing service factory that sets the GOOGLE store type only when the license allows it; the
 * no-argument constructor reads the current license from LicenseManager.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.BillingServiceFactory;
import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;

public class GoogleBillingStore extends BillingServiceFactory {

	public GoogleBillingStore() {
		this(LicenseManager.getLicense());
	}

	public GoogleBillingStore(License license) {
		if (license.googleBilling) setStore(StoreType.GOOGLE);
	}
    
}
