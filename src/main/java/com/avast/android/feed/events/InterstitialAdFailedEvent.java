/*
 * Interstitial event for an interstitial ad that failed. It carries the caller's error text
 * alongside the analytics.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class InterstitialAdFailedEvent extends InterstitialEvent {

    private final String error;

    public InterstitialAdFailedEvent(CardAnalytics analytics, String error) {
        super(analytics);
        this.error = error;
    }

    public String getError() {
        return error;
    }

}
