/*
 * Supplies the WifiManager: each get() reads a Context from the provider, has SystemServiceModule
 * look up the Wi-Fi service on it, and throws NullPointerException rather than return null.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemServiceModule_ProvideWifiManagerFactory implements Factory<WifiManager> {

    private final SystemServiceModule module;
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideWifiManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        // Only the provider is stored; no Context is fetched until get() is called.
        this.contextProvider = contextProvider;
    }

    @Override
    public WifiManager get() {
        return provideWifiManager();
    }

    public WifiManager provideWifiManager() {
        // The lookup is repeated on every call and nothing is cached in this factory.
        return Preconditions.checkNotNull(
            module.provideWifiManager(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiManager> create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new SystemServiceModule_ProvideWifiManagerFactory(module, contextProvider);
    }
}
