/*
 * Builds an InterstitialAd for one placement with its listeners.
 */
package com.avast.android.feed.interstitial;

public class InterstitialAdBuilder {

    private final String placementId;
    private InterstitialRequestListener requestListener;
    private InterstitialAdListener adListener;

    private InterstitialAdBuilder(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAdBuilder newBuilder(String placementId) {
        return new InterstitialAdBuilder(placementId);
    }

    public InterstitialAdBuilder withRequestListener(InterstitialRequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public InterstitialAdBuilder withAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /**
     * Null without a placement.
     */
    public InterstitialAd build() {
        if (placementId == null || placementId.length() == 0) {
            return null;
        }
        return new InterstitialAd(placementId, requestListener, adListener);
    }
}
