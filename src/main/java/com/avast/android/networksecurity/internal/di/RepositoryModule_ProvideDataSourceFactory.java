/*
 * Builds an InstallationStore on each get() by asking the Preferences provider for storage and
 * passing it to RepositoryModule.provideDataSource; a null result throws NullPointerException.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.internal.installation.InstallationStore;
import com.avast.android.networksecurity.internal.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule_ProvideDataSourceFactory implements Factory<InstallationStore> {

    private final RepositoryModule module;
    private final Provider<Preferences> storageProvider;

    public RepositoryModule_ProvideDataSourceFactory(RepositoryModule module, Provider<Preferences> storageProvider) {
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        // Held but not invoked here, so storage is created lazily on the first get().
        this.storageProvider = storageProvider;
    }

    @Override
    public InstallationStore get() {
        return provideDataSource();
    }

    public InstallationStore provideDataSource() {
        // storageProvider.get() runs before the module call, so if that provider is
        // RepositoryModule_ProvideStorageFactory a new SecurePreferences is created for each
        // InstallationStore.
        return Preconditions.checkNotNull(
            module.provideDataSource(storageProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InstallationStore> create(RepositoryModule module, Provider<Preferences> storageProvider) {
        return new RepositoryModule_ProvideDataSourceFactory(module, storageProvider);
    }
}
