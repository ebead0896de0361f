/*
 * Feed event raised on leaving a feed. It carries a caller-supplied millisecond value that is
 * separate from the event's own creation timestamp.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public final class FeedLeftEvent extends AbstractFeedEvent {

    private final long timeMillis;

    public FeedLeftEvent(CardAnalytics analytics, long timeMillis) {
        super(analytics);

        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

}
