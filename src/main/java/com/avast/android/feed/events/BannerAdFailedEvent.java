/*
 * Banner event raised when a banner ad fails. It carries the caller's error text alongside the
 * analytics.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class BannerAdFailedEvent extends BannerEvent {

    private final String error;

    public BannerAdFailedEvent(CardAnalytics analytics, String error) {
        super(analytics);
        this.error = error;
    }

    public String getError() {
        return error;
    }

}
