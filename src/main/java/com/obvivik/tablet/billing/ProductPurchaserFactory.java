/*
 * Builds ProductPurchaser objects for Dagger from eight providers, which the constructor stores in
 * final fields. get delegates to create, which reads each provider once and passes the values in
 * the ProductPurchaser constructor's parameter order. createWith is a static shorthand for this
 * constructor.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link ProductPurchaser} constructed with Dagger2.
 */
public final class ProductPurchaserFactory implements Factory<ProductPurchaser> {
    private final Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider;
    private final Provider<PurchaseResultChecker> purchaseResultCheckerProvider;
    private final Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidatorProvider;
    private final Provider<BackendCommunicator> apiProvider;
    private final Provider<LicenseCache> cacheProvider;
    private final Provider<WalletKeyStore> walletKeyStoreProvider;
    private final Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider;
    private final Provider<LicenseResolver> licenseResolverProvider;

    @Override
    public ProductPurchaser get() {
        return create();
    }

    /**
     * Each provider has a distinct type argument, so passing them in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public ProductPurchaserFactory(Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistryProvider, Provider<PurchaseResultChecker> purchaseResultCheckerProvider, Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidatorProvider, Provider<BackendCommunicator> apiProvider, Provider<LicenseCache> cacheProvider, Provider<WalletKeyStore> walletKeyStoreProvider, Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider, Provider<LicenseResolver> licenseResolverProvider) {
        this.providerRegistryProvider = providerRegistryProvider;
        this.purchaseResultCheckerProvider = purchaseResultCheckerProvider;
        this.purchaseInfoValidatorProvider = purchaseInfoValidatorProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.walletKeyStoreProvider = walletKeyStoreProvider;
        this.licenseInfoFetcherProvider = licenseInfoFetcherProvider;
        this.licenseResolverProvider = licenseResolverProvider;
    }

    /**
     * A new ProductPurchaser is constructed on every call, and every provider is asked once per
     * call, so each dependency comes from whatever scope its provider applies.
     */
    public ProductPurchaser create() {
        return new ProductPurchaser(providerRegistryProvider.get(), purchaseResultCheckerProvider.get(), purchaseInfoValidatorProvider.get(), apiProvider.get(), cacheProvider.get(), walletKeyStoreProvider.get(), licenseInfoFetcherProvider.get(), licenseResolverProvider.get());
    }

    /**
     * Returns a factory, not a ProductPurchaser; callers still need get or create to obtain the
     * purchaser.
     */
    public static ProductPurchaserFactory createWith(Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> providerRegistry, Provider<PurchaseResultChecker> purchaseResultChecker, Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> purchaseInfoValidator, Provider<BackendCommunicator> api, Provider<LicenseCache> cache, Provider<WalletKeyStore> walletKeyStore, Provider<LicenseDetailsUpdater> licenseInfoFetcher, Provider<LicenseResolver> licenseResolver) {
        return new ProductPurchaserFactory(providerRegistry, purchaseResultChecker, purchaseInfoValidator, api, cache, walletKeyStore, licenseInfoFetcher, licenseResolver
        );
    }
}
