/*
 * Exposes the AppModule's stored Context through a Factory; unlike the other AppModule factories
 * it returns the same object on each call, since getContext() just returns the constructor's
 * field.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {

    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // A module built with a null Context constructs fine but makes every call here throw
        // NullPointerException.
        return Preconditions.checkNotNull(
            module.getContext(), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }
}
