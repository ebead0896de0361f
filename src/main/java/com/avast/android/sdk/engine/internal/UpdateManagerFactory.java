/*
 * Dagger factory for UpdateManager.
 */
package com.avast.android.sdk.engine.internal;

import com.avast.android.sdk.engine.internal.vps.update.diff.VpsUpdater;
import com.obvivik.tablet.billing.DirectVpsUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateManagerFactory implements Factory<UpdateManager> {
    private final Provider<ServerManager> serverManagerProvider;
    private final Provider<DirectVpsUpdater> updaterProvider;
    private final Provider<VpsUpdater> diffUpdaterProvider;

    public UpdateManagerFactory(Provider<ServerManager> serverManagerProvider, Provider<DirectVpsUpdater> updaterProvider,
                                Provider<VpsUpdater> diffUpdaterProvider) {
        this.serverManagerProvider = serverManagerProvider;
        this.updaterProvider = updaterProvider;
        this.diffUpdaterProvider = diffUpdaterProvider;
    }

    @Override
    public UpdateManager get() {
        return new UpdateManager(serverManagerProvider.get(), updaterProvider.get(), diffUpdaterProvider.get());
    }

    public static UpdateManagerFactory create(Provider<ServerManager> serverManagerProvider, Provider<DirectVpsUpdater> updaterProvider,
                                              Provider<VpsUpdater> diffUpdaterProvider) {
        return new UpdateManagerFactory(serverManagerProvider, updaterProvider, diffUpdaterProvider);
    }
}
