/*
 * Translates store names into PaymentProvider values and lists the registered store providers with
 * their versions for ClientInfo. The list is built on the first getStores call and kept in a
 * volatile field for later calls.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.LicenseProtos3.PaymentProvider;
import com.obvivik.tablet.billing.LicenseProtos3.PaymentProviderInfo;
import com.avast.android.sdk.billing.interfaces.BillingProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StoreResolver {

    private final com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry;

    private volatile List<PaymentProviderInfo> cachedProviders;

    @Inject
    public StoreResolver(com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry) {
        this.providerRegistry = providerRegistry;
    }

    /**
     * valueOf needs an exact, case-sensitive constant name. It throws IllegalArgumentException for
     * an unknown name and NullPointerException for null.
     */
    public PaymentProvider toStore(String name) {
        return PaymentProvider.valueOf(name);
    }

    public List<PaymentProviderInfo> getStores() {
        // The check is not locked, so concurrent first calls can each run loadStores, and the last
        // write is kept. The volatile field makes the stored list visible to other threads.
        if (cachedProviders == null) {
            cachedProviders = loadStores();
        }

        return cachedProviders;
    }

    private List<PaymentProviderInfo> loadStores() {
        List<PaymentProviderInfo> stores = new ArrayList<>();

        for (BillingProvider provider : providerRegistry.getProviders()) {

            // Only providers that are instances of
            // StoreProvider are listed; all others are skipped.
            if (!(provider instanceof com.avast.android.sdk.billing.interfaces.store.StoreProvider)) {
                continue;
            }

            PaymentProvider store = toStore(provider.getName());
            if (store == null) {
                continue;
            }

            // Each entry pairs the resolved PaymentProvider with the version that the provider
            // reports.
            PaymentProviderInfo providerInfo = PaymentProviderInfo.newBuilder()
                    .setPaymentProvider(store)
                    .setVersion(provider.getVersion())
                    .build();

            stores.add(providerInfo);
        }

        return stores;
    }
}
