/*
 * Feed event marking that a feed was shown. It carries only the base analytics and timestamp.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class FeedShownEvent extends AbstractFeedEvent {

    public FeedShownEvent(CardAnalytics analytics) {
        super(analytics);
    }

}
