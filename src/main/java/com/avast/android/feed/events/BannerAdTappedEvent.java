/*
 * Banner event marking a tap on a banner ad. It carries no data beyond BannerEvent's.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class BannerAdTappedEvent extends BannerEvent {

    public BannerAdTappedEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
