/*
 * Hears what happened to a shown interstitial ad.
 */
package com.avast.android.feed.interstitial;

public interface InterstitialAdListener {

    /**
     * @param impressionSuggestion how the ad's impression should be counted by the caller
     */
    void onInterstitialAdClosed(int impressionSuggestion);
}
