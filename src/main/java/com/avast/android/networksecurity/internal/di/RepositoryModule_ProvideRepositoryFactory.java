/*
 * Produces a ConfigValidator per get() from an InstallationStore fetched through the injected
 * provider at call time, rejecting a null module result with NullPointerException.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.internal.ConfigValidator;
import com.avast.android.networksecurity.internal.installation.InstallationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory<ConfigValidator> {

    private final RepositoryModule module;
    private final Provider<InstallationStore> dataSourceProvider;

    public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module, Provider<InstallationStore> dataSourceProvider) {
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        // Kept as a provider so the store is resolved on each call, not once at construction.
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ConfigValidator get() {
        return provideRepository();
    }

    public ConfigValidator provideRepository() {
        // If the provider is RepositoryModule_ProvideDataSourceFactory, each call here also builds
        // a new InstallationStore, so two ConfigValidators from this factory never share one
        // store.
        return Preconditions.checkNotNull(
            module.provideRepository(dataSourceProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigValidator> create(RepositoryModule module, Provider<InstallationStore> dataSourceProvider) {
        return new RepositoryModule_ProvideRepositoryFactory(module, dataSourceProvider);
    }
}
