/*
 * Dagger factory that builds a TimeoutSettingsImpl on the context from its provider, anew on each get.
 */
package com.avast.android.device.settings.value;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeoutSettingsFactory implements Factory<TimeoutSettingsImpl> {
    private final Provider<Context> contextProvider;

    public TimeoutSettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TimeoutSettingsImpl get() {
        return new TimeoutSettingsImpl(contextProvider.get());
    }

    public static Factory<TimeoutSettingsImpl> create(Provider<Context> contextProvider) {
        return new TimeoutSettingsFactory(contextProvider);
    }
}
