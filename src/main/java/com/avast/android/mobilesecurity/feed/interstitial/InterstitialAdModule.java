/*
 * Provides the app's interstitial ad controllers, one per placement, each under the name its
 * screens inject it by: the dashboard's main interstitial, its cross-promo popup and app-wall
 * trigger, and the results feed's popup. Each controller is a singleton, so the screens that share a
 * placement share its ad.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.feed.FeedInitializer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class InterstitialAdModule {

    @Provides
    @Singleton
    @Named("main_interstitial")
    public InterstitialAdController provideMainInterstitialAd(@Application Context context, FeedInitializer feedInitializer) {
        return new InterstitialAdController(context, feedInitializer, "main_interstitial");
    }

    @Provides
    @Singleton
    @Named("main_xpromo_popup")
    public InterstitialAdController provideMainXpromoPopupAd(@Application Context context, FeedInitializer feedInitializer) {
        return new InterstitialAdController(context, feedInitializer, "main_xpromo_popup");
    }

    @Provides
    @Singleton
    @Named("app_wall_trigger")
    public InterstitialAdController provideAppWallTriggerAd(@Application Context context, FeedInitializer feedInitializer) {
        return new InterstitialAdController(context, feedInitializer, "app_wall_trigger");
    }

    @Provides
    @Singleton
    @Named("results_ad_popup")
    public InterstitialAdController provideResultsPopupAd(@Application Context context, FeedInitializer feedInitializer) {
        return new InterstitialAdController(context, feedInitializer, "results_ad_popup");
    }
}
