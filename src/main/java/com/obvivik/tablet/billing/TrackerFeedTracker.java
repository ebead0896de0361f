/*
 * Hands the feed's analytics events to the app's Tracker: category "feed", the event's name as
 * action and the card's analytics id as label.
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.events.AnalyticsEvent;

public class TrackerFeedTracker implements FeedTracker {

    private final Tracker tracker;

    public TrackerFeedTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        CardAnalytics analytics = event.getAnalytics();
        AnalyticsParams params = analytics != null ? analytics.getParams() : null;
        tracker.trackEvent(new FeedTrackingEvent(event.getClass().getSimpleName(), params != null ? params.getId() : null));
    }

    private static class FeedTrackingEvent extends TrackingEvent {

        FeedTrackingEvent(String action, String label) {
            super("feed", action, label);
        }
    }
}
