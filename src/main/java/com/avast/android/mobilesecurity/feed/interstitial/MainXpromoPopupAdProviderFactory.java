/*
 * Exposes InterstitialAdModule's provideMainXpromoPopupAd through Dagger's Provider interface. On
 * each get() it fetches a Context and a FeedInitializer and lets the module build the
 * InterstitialAdController. Nothing is cached in the factory, so repeated requests invoke the
 * module each time.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.avast.android.mobilesecurity.feed.FeedInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainXpromoPopupAdProviderFactory implements Factory<InterstitialAdController> {
    private final InterstitialAdModule module;
    private final Provider<Context> context;
    private final Provider<FeedInitializer> feedInitializer;

    public MainXpromoPopupAdProviderFactory(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        this.module = module;
        this.context = context;
        this.feedInitializer = feedInitializer;
    }

    @Override // javax.inject.Provider
    public InterstitialAdController get() {
        return provideInterstitialAd();
    }

    public InterstitialAdController provideInterstitialAd() {
        // The Context and FeedInitializer are fetched before the module call. If
        // provideMainXpromoPopupAd returns null, checkNotNull throws a NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(this.module.provideMainXpromoPopupAd(this.context.get(), this.feedInitializer.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainXpromoPopupAdProviderFactory create(InterstitialAdModule module, Provider<Context> context, Provider<FeedInitializer> feedInitializer) {
        return new MainXpromoPopupAdProviderFactory(module, context, feedInitializer);
    }
}
