/*
 * Feed event for a finished feed load. Its log text adds the fallback flag and the formatted cache
 * status from the ad info.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsAdInfo;
import com.obvivik.tablet.billing.CacheStatusFormatter;
import com.obvivik.tablet.billing.CardAnalytics;

public final class FeedLoadingFinishedEvent extends AbstractFeedEvent {

    public FeedLoadingFinishedEvent(CardAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String toString() {
        // Here analytics must be non-null, which the base toString does not require. Without ad
        // info, the class-name prefix is also omitted.
        AnalyticsAdInfo adInfo = analytics.getAdInfo();

        if (adInfo == null) {
            return super.toString();
        }

        return "FeedLoadingFinishedEvent -> " + super.toString() + (adInfo.isFallback() ? ", FALLBACK" : "") + ", cache: " + CacheStatusFormatter.format(adInfo.getCache());
    }

}
