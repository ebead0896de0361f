/*
 * Dagger factory that creates a new AdcStateStore from the provided Context each time get is
 * called; it does no single-instance caching itself.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdcStateStoreFactory implements Factory<AdcStateStore> {
    private final Provider<Context> contextProvider;

    public AdcStateStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AdcStateStore get() {
        return new AdcStateStore(this.contextProvider.get());
    }

    public static AdcStateStoreFactory create(Provider<Context> contextProvider) {
        return new AdcStateStoreFactory(contextProvider);
    }
}
