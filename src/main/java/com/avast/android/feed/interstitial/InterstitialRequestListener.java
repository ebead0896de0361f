/*
 * Hears how an interstitial ad request ended.
 */
package com.avast.android.feed.interstitial;

public interface InterstitialRequestListener {

    void onInterstitialLoaded();

    void onInterstitialFailed(String errorMessage);
}
