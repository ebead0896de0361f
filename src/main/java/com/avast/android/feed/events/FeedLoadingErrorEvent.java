/*
 * Feed event for a failed feed load, built from session info alone by wrapping it in a fresh
 * CardAnalytics. Its toString prefixes the class name.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsSessionInfo;
import com.obvivik.tablet.billing.CardAnalytics;

public class FeedLoadingErrorEvent extends AbstractFeedEvent {

    public FeedLoadingErrorEvent(AnalyticsSessionInfo sessionInfo) {
        super(CardAnalytics.builder().sessionInfo(sessionInfo).build());
    }

    @Override
    public String toString() {
        return "FeedLoadingErrorEvent -> " + super.toString();
    }

}
