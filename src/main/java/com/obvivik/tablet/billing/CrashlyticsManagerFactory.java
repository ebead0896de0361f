/*
 * Dagger factory for CrashlyticsManager. Each get() or newInstance() reads the context and the
 * ConsentStateProvider from their providers and constructs a new manager, caching nothing;
 * create() wraps the two providers.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsManagerFactory implements Factory<CrashlyticsManager> {
    private final Provider<Context> contextProvider;

    private final Provider<ConsentStateProvider> gdprProvider;

    public CrashlyticsManagerFactory(Provider<Context> contextProvider,
            Provider<ConsentStateProvider> gdprProvider) {
        this.contextProvider = contextProvider;
        this.gdprProvider = gdprProvider;
    }

    @Override
    public CrashlyticsManager get() {
        return newInstance();
    }

    public CrashlyticsManager newInstance() {
        // Both providers are queried on every call, so each manager receives whatever they return
        // at that moment.
        return new CrashlyticsManager(contextProvider.get(), gdprProvider.get());
    }

    public static CrashlyticsManagerFactory create(Provider<Context> contextProvider,
            Provider<ConsentStateProvider> gdprProvider) {
        return new CrashlyticsManagerFactory(contextProvider, gdprProvider);
    }
}
