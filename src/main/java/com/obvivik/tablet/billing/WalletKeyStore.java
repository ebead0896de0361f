/*
 * Holds the current wallet key in memory and persists changes through LicenseStorage.
 * walletKeyItems is kept as a list holding one WkIdentity for the key, or empty when there is
 * none.
 */
package com.obvivik.tablet.billing;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WalletKeyStore {
    private LicenseStorage storage;
    private volatile String walletKey;
    private volatile Collection<Identity> walletKeyItems;

    @Inject
    WalletKeyStore(LicenseStorage storage) {
        this.storage = storage;
        this.walletKey = storage.loadWalletKey();
        this.walletKeyItems = new ArrayList<>(1);
        // The items list must exist before this call, because updateWalletKeyItems clears and
        // refills it in place.
        updateWalletKeyItems(this.walletKey);
    }

    public void setWalletKey(String walletKey) {
        this.walletKey = walletKey;
        this.storage.saveWalletKey(walletKey);
        updateWalletKeyItems(walletKey);
    }

    public String getWalletKey() {
        return this.walletKey;
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes made by setWalletKey.
     */
    public Collection<Identity> getWalletKeyItems() {
        return this.walletKeyItems;
    }

    private void updateWalletKeyItems(String walletKey) {
        this.walletKeyItems.clear();
        // Only a null key leaves the list empty.
        if (walletKey == null) {
            return;
        }
        this.walletKeyItems.add(new WkIdentity(walletKey));
    }
}
