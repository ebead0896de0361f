/*
 * Dagger factory that builds a BrightnessSettingsImpl on the context from its provider, anew on each get.
 */
package com.avast.android.device.settings.value;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrightnessSettingsFactory implements Factory<BrightnessSettingsImpl> {
    private final Provider<Context> contextProvider;

    public BrightnessSettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BrightnessSettingsImpl get() {
        return new BrightnessSettingsImpl(contextProvider.get());
    }

    public static Factory<BrightnessSettingsImpl> create(Provider<Context> contextProvider) {
        return new BrightnessSettingsFactory(contextProvider);
    }
}
