/*
 * Dagger factory for TosScreenMigration, the reader of the older program's EULA state, built on
 * the context from its provider.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySettingsReaderFactory implements Factory<TosScreenMigration> {
    private final Provider<Context> contextProvider;

    public LegacySettingsReaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TosScreenMigration get() {
        return new TosScreenMigration(contextProvider.get());
    }

    public static LegacySettingsReaderFactory create(Provider<Context> contextProvider) {
        return new LegacySettingsReaderFactory(contextProvider);
    }
}
