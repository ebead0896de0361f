/*
 * Creates OwnedProductsLoader objects for Dagger from three injected providers held in final
 * fields. get delegates to create, which reads each provider once per call and passes the results
 * to the loader's constructor.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link OwnedProductsLoader} constructed with Dagger2.
 */
public final class OwnedProductsLoaderFactory implements Factory<OwnedProductsLoader> {
    private final Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider;
    private final Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidatorProvider;
    private final Provider<OwnedProductsResultChecker> resultCheckerProvider;

    @Override
    public OwnedProductsLoader get() {
        return create();
    }

    public OwnedProductsLoaderFactory(Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider, Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidatorProvider, Provider<OwnedProductsResultChecker> resultCheckerProvider) {
        this.providerRegistryProvider = providerRegistryProvider;
        this.purchaseInfoValidatorProvider = purchaseInfoValidatorProvider;
        this.resultCheckerProvider = resultCheckerProvider;
    }

    /**
     * Each call builds a new loader; the singleton scope on the class is not applied here.
     */
    public OwnedProductsLoader create() {
        return new OwnedProductsLoader(providerRegistryProvider.get(), purchaseInfoValidatorProvider.get(), resultCheckerProvider.get());
    }

    /**
     * Returns a new factory wrapping the given providers, not a loader.
     */
    public static OwnedProductsLoaderFactory createWith(Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistry, Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidator, Provider<OwnedProductsResultChecker> resultChecker) {
        return new OwnedProductsLoaderFactory(providerRegistry, purchaseInfoValidator, resultChecker
        );
    }
}
