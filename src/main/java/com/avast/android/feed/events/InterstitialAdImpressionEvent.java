/*
 * Interstitial event marking an impression of an interstitial ad. It carries no data beyond the
 * base event.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public final class InterstitialAdImpressionEvent extends InterstitialEvent {

    public InterstitialAdImpressionEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
