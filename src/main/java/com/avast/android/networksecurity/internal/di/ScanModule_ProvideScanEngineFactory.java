/*
 * Exposes ScanModule.provideScanEngine as a Factory of EnvironmentProvider with no further inputs;
 * each get() returns a new DefaultEnvironmentProvider from the module, and a null return would
 * raise NullPointerException.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.internal.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_ProvideScanEngineFactory implements Factory<EnvironmentProvider> {

    private final ScanModule module;

    public ScanModule_ProvideScanEngineFactory(ScanModule module) {
        // The only construction-time check, and it runs only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public EnvironmentProvider get() {
        return provideScanEngine();
    }

    public EnvironmentProvider provideScanEngine() {
        return Preconditions.checkNotNull(
            module.provideScanEngine(), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnvironmentProvider> create(ScanModule module) {
        return new ScanModule_ProvideScanEngineFactory(module);
    }
}
