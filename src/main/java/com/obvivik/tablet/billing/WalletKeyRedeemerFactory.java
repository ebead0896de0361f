/*
 * Creates WalletKeyRedeemer objects for Dagger from four providers kept in final fields. get
 * delegates to create, which asks each provider once per call and passes the values to the
 * redeemer's constructor in parameter order.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link WalletKeyRedeemer} constructed with Dagger2.
 */
public final class WalletKeyRedeemerFactory implements Factory<WalletKeyRedeemer> {
    private final Provider<LicenseCache> cacheProvider;
    private final Provider<LicenseChooser> licenseSelectorProvider;
    private final Provider<LicenseFetcher> licenseListFetcherProvider;
    private final Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider;

    @Override
    public WalletKeyRedeemer get() {
        return create();
    }

    public WalletKeyRedeemerFactory(Provider<LicenseCache> cacheProvider, Provider<LicenseChooser> licenseSelectorProvider, Provider<LicenseFetcher> licenseListFetcherProvider, Provider<LicenseDetailsUpdater> licenseInfoFetcherProvider) {
        this.cacheProvider = cacheProvider;
        this.licenseSelectorProvider = licenseSelectorProvider;
        this.licenseListFetcherProvider = licenseListFetcherProvider;
        this.licenseInfoFetcherProvider = licenseInfoFetcherProvider;
    }

    /**
     * A new redeemer is built on every call; the singleton scope on the class is not applied
     * inside this factory.
     */
    public WalletKeyRedeemer create() {
        return new WalletKeyRedeemer(cacheProvider.get(), licenseSelectorProvider.get(), licenseListFetcherProvider.get(), licenseInfoFetcherProvider.get());
    }

    /**
     * Returns a new factory around the given providers, not a redeemer.
     */
    public static WalletKeyRedeemerFactory createWith(Provider<LicenseCache> cache, Provider<LicenseChooser> licenseSelector, Provider<LicenseFetcher> licenseListFetcher, Provider<LicenseDetailsUpdater> licenseInfoFetcher) {
        return new WalletKeyRedeemerFactory(cache, licenseSelector, licenseListFetcher, licenseInfoFetcher
        );
    }
}
