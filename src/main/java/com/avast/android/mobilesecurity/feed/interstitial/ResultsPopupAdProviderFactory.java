/*
 * Bridges InterstitialAdModule's provideResultsPopupAd into Dagger's Provider contract for
 * InterstitialAdController. Each get() pulls a Context and a FeedInitializer from their providers
 * and passes them to the module. No controller is held here, so each request reaches the module
 * again.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.avast.android.mobilesecurity.feed.FeedInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsPopupAdProviderFactory implements Factory<InterstitialAdController> {
    private final InterstitialAdModule module;
    private final Provider<Context> context;
    private final Provider<FeedInitializer> feedInitializer;

    public ResultsPopupAdProviderFactory(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        this.module = module;
        this.context = context;
        this.feedInitializer = feedInitializer;
    }

    @Override // javax.inject.Provider
    public InterstitialAdController get() {
        return provideInterstitialAd();
    }

    public InterstitialAdController provideInterstitialAd() {
        // The module receives freshly resolved dependencies on every call. A null result fails
        // with a NullPointerException rather than being returned.
        return Preconditions.checkNotNull(this.module.provideResultsPopupAd(this.context.get(), this.feedInitializer.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResultsPopupAdProviderFactory create(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        return new ResultsPopupAdProviderFactory(module, context, feedInitializer);
    }
}
