/*
 * Supplies BillingManager instances for Dagger. get delegates to create, which takes one
 * dependency from each of the six providers and passes them to the BillingManager constructor in a
 * fixed order. createWith builds the same object from values given to it directly.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link BillingManager} constructed with Dagger2.
 */
public final class BillingManagerFactory implements Factory<BillingManager> {
    private Provider<BackendCommunicator> apiProvider;
    private Provider<LicenseCache> cacheProvider;
    private Provider<WalletKeyStore> walletKeyStoreProvider;
    private Provider<LicenseFetcher> licenseListFetcherProvider;
    private Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider;
    private Provider<LicenseResolver> licenseResolverProvider;

    @Override
    public BillingManager get() {
        return create();
    }

    /**
     * Every call asks each provider again, so whether a dependency is shared or fresh depends on
     * how that provider was bound.
     */
    public BillingManager create() {
        return new BillingManager(apiProvider.get(), cacheProvider.get(), walletKeyStoreProvider.get(), licenseListFetcherProvider.get(), licenseInfoFetcherProvider.get(), licenseResolverProvider.get());
    }

    public static BillingManager createWith(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore, LicenseFetcher licenseListFetcher, LicenseDetailsUpdater licenseInfoFetcher, LicenseResolver licenseResolver) {
        return new BillingManager(api, cache, walletKeyStore, licenseListFetcher, licenseInfoFetcher, licenseResolver
        );
    }
}
