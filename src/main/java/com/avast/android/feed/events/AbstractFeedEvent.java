/*
 * Base for feed-level analytics events. It keeps the CardAnalytics it is given, records the
 * creation time, and reads tags, feed name and session id from the analytics' session info. Tags
 * arrive as one semicolon-separated string, and hasTag splits that string lazily and caches the
 * resulting array.
 */
package com.avast.android.feed.events;

import android.text.TextUtils;

import com.obvivik.tablet.billing.AnalyticsAdInfo;
import com.obvivik.tablet.billing.AnalyticsSessionInfo;
import com.obvivik.tablet.billing.CardAnalytics;

public abstract class AbstractFeedEvent implements AnalyticsEvent {

    protected final CardAnalytics analytics;

    private final long timestamp;

    /**
     * Cached split of the tag string, filled on the first hasTag call that finds non-empty tags.
     */
    private String[] tags;

    public AbstractFeedEvent(CardAnalytics analytics) {
        this.analytics = analytics;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public CardAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public String getTags() {
        if (analytics != null) {
            AnalyticsSessionInfo sessionInfo = analytics.getSessionInfo();
            if (sessionInfo != null) {
                return sessionInfo.getTags();
            }
        }

        return null;
    }

    public boolean hasTag(String tag) {
        String tagStr = getTags();

        if (TextUtils.isEmpty(tagStr)) {
            return false;
        }

        if (tags == null) {
            // The tags "a;b" split into [a, b], so hasTag("b") is true and hasTag("a;b") is false.
            // Once filled, the cache is reused even if the session tags change later.
            tags = tagStr.split(";");
        }

        for (String t : tags) {
            if (t.equals(tag)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        if (analytics == null) {
            return "";
        }

        AnalyticsAdInfo adInfo = analytics.getAdInfo();
        AnalyticsSessionInfo sessionInfo = analytics.getSessionInfo();

        // Without an ad id the analytics id part is left out. Missing session info prints empty
        // feed and session values.
        if (adInfo == null || adInfo.getId() == null) {
            return "feed: " + (sessionInfo != null ? sessionInfo.getFeedName() : "") + ", session: " + (sessionInfo != null ? sessionInfo.getSessionId() : "");
        }
        return "feed: " + (sessionInfo != null ? sessionInfo.getFeedName() : "") + ", analytics id: " + adInfo.getId() + ", session: " + (sessionInfo != null ? sessionInfo.getSessionId() : "");

    }
}
