/*
 * Feed event marking that feed parsing finished. Its toString puts the class name in front of the
 * base feed and session text.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class FeedParsingFinishedEvent extends AbstractFeedEvent {

    public FeedParsingFinishedEvent(CardAnalytics analytics) {
        super(analytics);
    }

    @Override
    public String toString() {
        return "FeedParsingFinishedEvent -> " + super.toString();
    }
}
