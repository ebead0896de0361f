/*
 * Interstitial event for a closed interstitial ad. It carries an integer result from the caller
 * alongside the analytics and timestamp.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class InterstitialAdClosedEvent extends InterstitialEvent {

    private final int result;

    public InterstitialAdClosedEvent(CardAnalytics analytics, int result) {
        super(analytics);
        this.result = result;
    }

    public int getResult() {
        return result;
    }

}
