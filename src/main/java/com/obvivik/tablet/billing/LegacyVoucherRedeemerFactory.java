/*
 * Supplies LegacyVoucherRedeemer instances for Dagger. create takes one value from each of the six
 * providers and passes them in constructor order, and get simply delegates to create.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link LegacyVoucherRedeemer} constructed with Dagger2.
 */
public final class LegacyVoucherRedeemerFactory implements Factory<LegacyVoucherRedeemer> {
    private Provider<BackendCommunicator> apiProvider;
    private Provider<LicenseCache> cacheProvider;
    private Provider<WalletKeyStore> walletKeyStoreProvider;
    private Provider<LicenseChooser> licenseSelectorProvider;
    private Provider<LicenseFetcher> licenseListFetcherProvider;
    private Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider;

    @Override
    public LegacyVoucherRedeemer get() {
        return create();
    }

    /**
     * A new LegacyVoucherRedeemer is built on every call, since the class carries no singleton
     * scope.
     */
    public LegacyVoucherRedeemer create() {
        return new LegacyVoucherRedeemer(apiProvider.get(), cacheProvider.get(), walletKeyStoreProvider.get(), licenseSelectorProvider.get(), licenseListFetcherProvider.get(), licenseInfoFetcherProvider.get());
    }

    /**
     * Skips the providers and passes the given instances straight to the constructor, in the same
     * argument order.
     */
    public static LegacyVoucherRedeemer createWith(BackendCommunicator api, LicenseCache cache, WalletKeyStore walletKeyStore, LicenseChooser licenseSelector, LicenseFetcher licenseListFetcher, LicenseDetailsUpdater licenseInfoFetcher) {
        return new LegacyVoucherRedeemer(api, cache, walletKeyStore, licenseSelector, licenseListFetcher, licenseInfoFetcher
        );
    }
}
