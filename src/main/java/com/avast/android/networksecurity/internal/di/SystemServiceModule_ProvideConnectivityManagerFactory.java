/*
 * Gives out the ConnectivityManager by reading a Context from the provider on each get() and
 * passing it to SystemServiceModule, which asks the system for the connectivity service.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemServiceModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {

    private final SystemServiceModule module;
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideConnectivityManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        // Read on every get(), not here, so the Context in use is whatever the provider returns at
        // call time.
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager();
    }

    public ConnectivityManager provideConnectivityManager() {
        // getSystemService can return null when a service is unavailable; this check turns that
        // into a NullPointerException with a fixed message instead of a null result.
        return Preconditions.checkNotNull(
            module.provideConnectivityManager(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectivityManager> create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new SystemServiceModule_ProvideConnectivityManagerFactory(module, contextProvider);
    }
}
