/*
 * Adapts AppModule.provideNetworkHelpers to the Factory interface; each get() builds a new
 * NetworkHelpers from the module's context and config and throws NullPointerException if the
 * module returns null.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.NetworkHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkHelpersFactory implements Factory<NetworkHelpers> {

    private final AppModule module;

    public AppModule_ProvideNetworkHelpersFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NetworkHelpers get() {
        return provideNetworkHelpers();
    }

    public NetworkHelpers provideNetworkHelpers() {
        // The result is never null, so callers of get() need no null check.
        return Preconditions.checkNotNull(
            module.provideNetworkHelpers(), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkHelpers> create(AppModule module) {
        return new AppModule_ProvideNetworkHelpersFactory(module);
    }
}
