/*
 * Dagger factory for DashboardPopupManager. Each get() or newInstance() pulls a context and
 * AppSettings from the injected providers and builds a new manager without caching; create() is
 * the static way to wrap the two providers.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPopupManagerFactory implements Factory<DashboardPopupManager> {
    private final Provider<Context> contextProvider;

    private final Provider<AppSettings> settingsProvider;

    public DashboardPopupManagerFactory(Provider<Context> contextProvider,
            Provider<AppSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DashboardPopupManager get() {
        return newInstance();
    }

    public DashboardPopupManager newInstance() {
        // Both providers are read on every call, in constructor argument order.
        return new DashboardPopupManager(contextProvider.get(), settingsProvider.get());
    }

    public static DashboardPopupManagerFactory create(Provider<Context> contextProvider,
            Provider<AppSettings> settingsProvider) {
        return new DashboardPopupManagerFactory(contextProvider, settingsProvider);
    }
}
