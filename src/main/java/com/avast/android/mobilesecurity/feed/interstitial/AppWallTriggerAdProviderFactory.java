/*
 * Turns InterstitialAdModule's provideAppWallTriggerAd into a Dagger Provider for
 * InterstitialAdController. Every get() looks up a Context and a FeedInitializer, then delegates
 * construction to the module. The factory stores only the module and the two providers, never a
 * built controller.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.avast.android.mobilesecurity.feed.FeedInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppWallTriggerAdProviderFactory implements Factory<InterstitialAdController> {
    private final InterstitialAdModule module;
    private final Provider<Context> context;
    private final Provider<FeedInitializer> feedInitializer;

    public AppWallTriggerAdProviderFactory(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        this.module = module;
        this.context = context;
        this.feedInitializer = feedInitializer;
    }

    @Override // javax.inject.Provider
    public InterstitialAdController get() {
        return provideInterstitialAd();
    }

    public InterstitialAdController provideInterstitialAd() {
        // Dependencies are resolved first, then the module is called. A null return is rejected
        // with a NullPointerException so callers never receive null.
        return Preconditions.checkNotNull(this.module.provideAppWallTriggerAd(this.context.get(), this.feedInitializer.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppWallTriggerAdProviderFactory create(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        return new AppWallTriggerAdProviderFactory(module, context, feedInitializer);
    }
}
