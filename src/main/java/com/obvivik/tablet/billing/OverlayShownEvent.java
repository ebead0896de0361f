/*
 * Posted on the campaigns library's event bus when a campaign overlay screen was shown: the
 * session's analytics and the messaging the overlay shows.
 */
package com.obvivik.tablet.billing;

import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.campaigns.MessagingKey;

public class OverlayShownEvent {

    private final Analytics analytics;
    private final MessagingKey messagingKey;

    public OverlayShownEvent(Analytics analytics, MessagingKey messagingKey) {
        this.analytics = analytics;
        this.messagingKey = messagingKey;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public MessagingKey getMessagingKey() {
        return messagingKey;
    }
}
