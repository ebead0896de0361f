/*
 * Creates the Preferences backing store: each get() reads a Context from the provider and has
 * RepositoryModule wrap it in a new SecurePreferences, throwing NullPointerException if the module
 * returns null.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import com.avast.android.networksecurity.internal.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule_ProvideStorageFactory implements Factory<Preferences> {

    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvideStorageFactory(RepositoryModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        // Asserted only when Java assertions are on; a null provider otherwise fails on the first
        // get().
        this.contextProvider = contextProvider;
    }

    @Override
    public Preferences get() {
        return provideStorage();
    }

    public Preferences provideStorage() {
        // Nothing is cached, so two get() calls give two SecurePreferences instances over whatever
        // Context the provider supplies.
        return Preconditions.checkNotNull(
            module.provideStorage(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Preferences> create(RepositoryModule module, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideStorageFactory(module, contextProvider);
    }
}
