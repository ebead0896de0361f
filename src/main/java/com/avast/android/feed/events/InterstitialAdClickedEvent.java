/*
 * Interstitial event marking a click on an interstitial ad. It carries nothing beyond the base
 * data.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public final class InterstitialAdClickedEvent extends InterstitialEvent {

    public InterstitialAdClickedEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
