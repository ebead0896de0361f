/*
 * Supplies ShepherdInitializer through a Factory that pulls its two dependencies from providers at
 * call time rather than at construction. Each get() asks the context provider and then the
 * ConfigStore provider for a value, in that order, hands both to NetworkSecurityModule, and
 * rejects a null result with NullPointerException.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.ShepherdInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkSecurityModule_ProvideNetworkSecurityFactory implements Factory<ShepherdInitializer> {

    private final NetworkSecurityModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigStore> apiProvider;

    public NetworkSecurityModule_ProvideNetworkSecurityFactory(NetworkSecurityModule module, Provider<Context> contextProvider, Provider<ConfigStore> apiProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public ShepherdInitializer get() {
        return provideNetworkSecurity();
    }

    public ShepherdInitializer provideNetworkSecurity() {
        return Preconditions.checkNotNull(
            module.provideNetworkSecurity(contextProvider.get(), apiProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShepherdInitializer> create(NetworkSecurityModule module, Provider<Context> contextProvider, Provider<ConfigStore> apiProvider) {
        return new NetworkSecurityModule_ProvideNetworkSecurityFactory(module, contextProvider, apiProvider);
    }
}
