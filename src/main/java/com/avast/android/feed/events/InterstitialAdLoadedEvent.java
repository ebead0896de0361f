/*
 * Interstitial event marking that an interstitial ad loaded. It carries no data beyond the base
 * event.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class InterstitialAdLoadedEvent extends InterstitialEvent {

    public InterstitialAdLoadedEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
