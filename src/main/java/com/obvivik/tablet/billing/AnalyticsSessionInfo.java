package com.obvivik.tablet.billing;

/**
 * The feed session a card was shown in: the feed's name, the session id and the session's tags.
 */
public final class AnalyticsSessionInfo {

    private final String feedName;
    private final String sessionId;
    private final String tags;

    public AnalyticsSessionInfo(String feedName, String sessionId, String tags) {
        this.feedName = feedName;
        this.sessionId = sessionId;
        this.tags = tags;
    }

    public String getFeedName() {
        return feedName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTags() {
        return tags;
    }
}
