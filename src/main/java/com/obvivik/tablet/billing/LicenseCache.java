package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.License;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The licence the SDK holds now: read from storage once, then kept in memory; a new licence is
 * stored at once and its wallet key becomes the one the SDK asks the backend with.
 */
@Singleton
public class LicenseCache {

    private final LicenseStorage storage;
    private final WalletKeyStore walletKeyStore;
    private final FeatureProvider featureProvider;
    private License license;
    private boolean loaded;

    @Inject
    LicenseCache(LicenseStorage storage, WalletKeyStore walletKeyStore, FeatureProvider featureProvider) {
        this.storage = storage;
        this.walletKeyStore = walletKeyStore;
        this.featureProvider = featureProvider;
    }

    public synchronized License getLicense() {
        if (!loaded) {
            license = storage.loadLicense();
            loaded = true;
        }
        return license;
    }

    public synchronized void setLicense(License license) {
        this.license = license;
        loaded = true;
        storage.saveLicense(license);
        if (license != null && license.getWalletKey() != null) {
            walletKeyStore.setWalletKey(license.getWalletKey());
        }
    }
}
