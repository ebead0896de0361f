/*
 * Resolves an NsdManager through NsdModule each time get() is called, fetching the Context from
 * the injected provider first and failing with NullPointerException if the module yields null.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;
import android.net.nsd.NsdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NsdModule_ProvideNsdManagerFactory implements Factory<NsdManager> {

    private final NsdModule module;
    private final Provider<Context> contextProvider;

    public NsdModule_ProvideNsdManagerFactory(NsdModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NsdManager get() {
        return provideNsdManager();
    }

    public NsdManager provideNsdManager() {
        // Because of this check get() never returns null; a null NsdManager from the module
        // surfaces as an exception here instead of at the caller.
        return Preconditions.checkNotNull(
            module.provideNsdManager(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NsdManager> create(NsdModule module, Provider<Context> contextProvider) {
        return new NsdModule_ProvideNsdManagerFactory(module, contextProvider);
    }
}
