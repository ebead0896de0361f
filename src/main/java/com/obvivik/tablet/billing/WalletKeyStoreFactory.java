/*
 * Builds WalletKeyStore objects for Dagger from a LicenseStorage provider. get delegates to
 * create, which makes a new store on each call, so each store loads the key from storage when it
 * is built.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link WalletKeyStore} constructed with Dagger2.
 */
public final class WalletKeyStoreFactory implements Factory<WalletKeyStore> {
    private final Provider<LicenseStorage> walletKeyStoreProvider;

    @Override
    public WalletKeyStore get() {
        return create();
    }

    public WalletKeyStoreFactory(Provider<LicenseStorage> walletKeyStoreProvider) {
        this.walletKeyStoreProvider = walletKeyStoreProvider;
    }

    public WalletKeyStore create() {
        return new WalletKeyStore(walletKeyStoreProvider.get());
    }

    public static WalletKeyStoreFactory createWith(Provider<LicenseStorage> walletKeyStore) {
        return new WalletKeyStoreFactory(walletKeyStore
        );
    }
}
