/*
 * Supplies VoucherRedeemer instances for Dagger. get delegates to create, which takes one value
 * from each of the six providers in constructor order, and createWith builds the redeemer from
 * instances passed to it directly.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link VoucherRedeemer} constructed with Dagger2.
 */
public final class VoucherRedeemerFactory implements Factory<VoucherRedeemer> {
    private Provider<BackendCommunicator> apiProvider;
    private Provider<LicenseCache> cacheProvider;
    private Provider<WalletKeyStore> walletKeyStoreProvider;
    private Provider<LicenseResolver> licenseResolverProvider;
    private Provider<LicenseChooser> licenseSelectorProvider;
    private Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider;

    @Override
    public VoucherRedeemer get() {
        return create();
    }

    public VoucherRedeemer create() {
        return new VoucherRedeemer(apiProvider.get(), cacheProvider.get(), walletKeyStoreProvider.get(), licenseResolverProvider.get(), licenseSelectorProvider.get(), licenseInfoFetcherProvider.get());
    }

    /**
     * Unlike the purchaser and loader factories, this createWith returns the redeemer itself
     * rather than a factory.
     */
    public static VoucherRedeemer createWith(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore, LicenseResolver licenseResolver, LicenseChooser licenseSelector, LicenseDetailsUpdater licenseInfoFetcher) {
        return new VoucherRedeemer(api, cache, walletKeyStore, licenseResolver, licenseSelector, licenseInfoFetcher
        );
    }
}
