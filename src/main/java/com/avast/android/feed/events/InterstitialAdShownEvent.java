/*
 * Interstitial event marking that an interstitial ad was shown. It carries no data beyond the base
 * event.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class InterstitialAdShownEvent extends InterstitialEvent {

    public InterstitialAdShownEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
