/*
 * Supplies ServiceClient instances to the component, building each one from three providers.
 */
package com.avast.android.networksecurity.internal.api;

import android.content.Context;

import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.environment.EnvironmentProvider;

public final class ServiceClient_Factory implements a.a.b_2<ServiceClient> {
    private final c.a.a_2<Context> contextProvider;

    private final c.a.a_2<ConfigStore> configProvider;

    private final c.a.a_2<EnvironmentProvider> environmentProvider;

    public ServiceClient_Factory(c.a.a_2<Context> contextProvider, c.a.a_2<ConfigStore> configProvider, c.a.a_2<EnvironmentProvider> environmentProvider) {
        // Java assert statements run only when assertions are enabled. Otherwise a null provider
        // is stored, and get() then throws a NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public ServiceClient get() {
        // Each call creates a new ServiceClient and asks every provider for its value again.
        return new ServiceClient(contextProvider.get(), configProvider.get(), environmentProvider.get());
    }

    public static a.a.b_2<ServiceClient> create(c.a.a_2<Context> contextProvider, c.a.a_2<ConfigStore> configProvider, c.a.a_2<EnvironmentProvider> environmentProvider) {
        return new ServiceClient_Factory(contextProvider, configProvider, environmentProvider);
    }
}
