/*
 * Dagger factory that builds a PartnerIdTracker from the AppSettings its provider supplies. It
 * caches nothing, so every get() or newInstance() call constructs a separate tracker.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerIdTrackerFactory implements Factory<PartnerIdTracker> {
    private final Provider<AppSettings> settingsProvider;

    public PartnerIdTrackerFactory(Provider<AppSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PartnerIdTracker get() {
        return newInstance();
    }

    public PartnerIdTracker newInstance() {
        return new PartnerIdTracker(settingsProvider.get());
    }

    public static PartnerIdTrackerFactory create(Provider<AppSettings> settingsProvider) {
        return new PartnerIdTrackerFactory(settingsProvider);
    }
}
