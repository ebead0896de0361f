/*
 * Banner event marking an impression. It carries only the analytics and timestamp from
 * BannerEvent.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class BannerAdImpressionEvent extends BannerEvent {

    public BannerAdImpressionEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
