/*
 * Wraps an AppModule as a Factory of ConfigStore: get() delegates to the module's provideApi and
 * turns a null result into a NullPointerException, so each get() yields a new, non-null
 * ConfigStore.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.internal.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiFactory implements Factory<ConfigStore> {

    private final AppModule module;

    public AppModule_ProvideApiFactory(AppModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ConfigStore get() {
        return provideApi();
    }

    public ConfigStore provideApi() {
        return Preconditions.checkNotNull(
            module.provideApi(), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigStore> create(AppModule module) {
        return new AppModule_ProvideApiFactory(module);
    }
}
