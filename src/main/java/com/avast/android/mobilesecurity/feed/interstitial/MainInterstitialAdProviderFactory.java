/*
 * Wraps InterstitialAdModule's provideMainInterstitialAd as a Dagger Provider of
 * InterstitialAdController. Each get() resolves a Context and a FeedInitializer from their
 * providers and passes both to the module. The factory keeps no controller of its own, so every
 * call goes back to the module.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.avast.android.mobilesecurity.feed.FeedInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainInterstitialAdProviderFactory implements Factory<InterstitialAdController> {
    private final InterstitialAdModule module;
    private final Provider<Context> context;
    private final Provider<FeedInitializer> feedInitializer;

    public MainInterstitialAdProviderFactory(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        this.module = module;
        this.context = context;
        this.feedInitializer = feedInitializer;
    }

    @Override // javax.inject.Provider
    public InterstitialAdController get() {
        return provideInterstitialAd();
    }

    public InterstitialAdController provideInterstitialAd() {
        // Both dependencies are resolved before the module runs. A null controller from the module
        // is turned into a NullPointerException here instead of being handed to the caller.
        return Preconditions.checkNotNull(this.module.provideMainInterstitialAd(this.context.get(), this.feedInitializer.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainInterstitialAdProviderFactory create(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        return new MainInterstitialAdProviderFactory(module, context, feedInitializer);
    }
}
