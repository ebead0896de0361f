/*
 * Wraps Ffl2Module's provideFfl2Service as a Dagger Provider of com.obvivik.tablet.billing.Ffl2Manager. Each get() resolves an
 * Ffl2Manager and asks the module for its client, which may run the manager's one-time
 * initialization.
 */
package com.avast.android.mobilesecurity.ffl2;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Ffl2ModuleFactory implements Factory<com.obvivik.tablet.billing.Ffl2Manager> {
    private final Ffl2Module module;
    private final Provider<Ffl2Manager> managerProvider;

    public Ffl2ModuleFactory(Ffl2Module module, Provider<Ffl2Manager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override // javax.inject.Provider
    public com.obvivik.tablet.billing.Ffl2Manager get() {
        return provideFfl2Service();
    }

    public com.obvivik.tablet.billing.Ffl2Manager provideFfl2Service() {
        // A null client from the module becomes a NullPointerException here. Initialization errors
        // from the manager propagate unchanged.
        return Preconditions.checkNotNull(this.module.provideFfl2Service(this.managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Ffl2ModuleFactory create(Ffl2Module module, Provider<Ffl2Manager> managerProvider) {
        return new Ffl2ModuleFactory(module, managerProvider);
    }
}
