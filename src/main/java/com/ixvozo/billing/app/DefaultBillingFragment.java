/*
 * Plain StoreFactory with no overrides, handed to the configuration manager by
 * BillingConfigLoadHandler.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.StoreFactory;

public class DefaultBillingFragment extends StoreFactory{

    public DefaultBillingFragment() {
    }
}
