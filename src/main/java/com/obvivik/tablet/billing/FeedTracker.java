/*
 * Receives the feed library's analytics events (card shown, tapped, ad loaded, ...).
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.events.AnalyticsEvent;

public interface FeedTracker {

    void trackEvent(AnalyticsEvent event);
}
