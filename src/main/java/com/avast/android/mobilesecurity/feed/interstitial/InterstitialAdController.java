/*
 * Owns at most one InterstitialAd for a fixed placement and drives it through load, show and
 * destroy. Callers set listeners, then call loadIfNeeded. That keeps a ready or loading ad and
 * otherwise destroys the old ad and builds a new one. show presents only an ad whose status
 * reports ready, and destroy drops the ad so the next load starts from nothing. No synchronization
 * guards the mutable fields.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import android.content.Context;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdBuilder;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.mobilesecurity.feed.FeedInitializer;

/**
 * This class is responsible for the proper interstitial ad lifecycle.
 */
public class InterstitialAdController {

    private final Context context;

    private final FeedInitializer feedInitializer;

    private final String placementId;

    /**
     * Used to listen to interstitial ad events.
     */
    private InterstitialAdListener adListener;

    /**
     * Used to listen to interstitial ad request events.
     */
    private InterstitialRequestListener requestListener;

    /**
     * Reference to the interstitial ad instance.
     */
    private InterstitialAd interstitialAd;

    InterstitialAdController(Context context, FeedInitializer feedInitializer, String placementId) {
        // Storing the application context means a passed-in Activity is not retained by the
        // controller. It is also the context that load and show receive.
        this.context = context.getApplicationContext();
        this.feedInitializer = feedInitializer;
        this.placementId = placementId;
    }

    /**
     * Listeners are read only inside startLoad, so one set after a load takes effect with the next
     * rebuilt ad.
     */
    public void setRequestListener(InterstitialRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadIfNeeded() {
        if (isAdReady()) {
            FeatureTags.interstitial.debug("[%s] Interstitial Ad is ready. No need to reload.", placementId);
        } else if (interstitialAd == null || interstitialAd.getStatus() != 1) { // status 1: loading
            FeatureTags.interstitial.debug("[%s] Interstitial Ad is NOT ready. Trying to reload.", placementId);
            startLoad();
        } else {
            FeatureTags.interstitial.debug("[%s] Interstitial Ad is loading.", placementId);
        }
    }

    private void startLoad() {
        FeatureTags.interstitial.debug("[%s] Load Interstitial Ad called.", placementId);
        // The old ad is destroyed before its only reference here is overwritten.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // Runs on every rebuild, always before the builder is created.
        feedInitializer.initialize();

        InterstitialAdBuilder builder = InterstitialAdBuilder.newBuilder(placementId);
        if (requestListener != null) {
            builder.withRequestListener(requestListener);
        }
        if (adListener != null) {
            builder.withAdListener(adListener);
        }
        // A listener that was never set is simply not attached to the builder.
        interstitialAd = builder.build();

        // build() may give null. The field then stays null, so isAdReady is false and the next
        // loadIfNeeded tries again.
        if (interstitialAd != null) {
            FeatureTags.interstitial.debug("[%s] Load Interstitial Ad requested. InterstitialAd status = %d", placementId, interstitialAd.getStatus());
            interstitialAd.load(context);

        } else {
            FeatureTags.interstitial.debug("[%s] Interstitial Ad request is NULL.", placementId);
        }
    }

    public boolean isAdReady() {
        // status 2: ready
        return interstitialAd != null && interstitialAd.getStatus() == 2;
    }

    public boolean hasFailed() {
        // status 3: failed
        return interstitialAd != null && interstitialAd.getStatus() == 3;
    }

    public boolean isAdShowing() {
        // status 5: presenting
        return interstitialAd != null && interstitialAd.getStatus() == 5;
    }

    public void show() {
        // Calling show on an absent or still-loading ad only logs a warning and shows nothing.
        if (isAdReady()) {
            interstitialAd.show(context);
        } else {
            FeatureTags.interstitial.warn("[%s] Show InterstitialAd requested, but Ad not ready.", placementId);
        }
    }

    public void destroy() {
        // Clearing the field makes both status checks false and forces the next loadIfNeeded to
        // build a fresh ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
