/*
 * Dagger factory for AntiVirusEngine.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiVirusEngineFactory implements Factory<AntiVirusEngine> {
    private final Provider<Context> contextProvider;

    public AntiVirusEngineFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AntiVirusEngine get() {
        return new AntiVirusEngine(contextProvider.get());
    }

    public static AntiVirusEngineFactory create(Provider<Context> contextProvider) {
        return new AntiVirusEngineFactory(contextProvider);
    }
}
