/*
 * Posted on the campaigns library's event bus when a campaign overlay screen reported an error:
 * the session's analytics, the messaging the overlay shows and the name of the error event.
 */
package com.obvivik.tablet.billing;

import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.campaigns.MessagingKey;

public class OverlayErrorEvent {

    private final Analytics analytics;
    private final MessagingKey messagingKey;
    private final String error;

    public OverlayErrorEvent(Analytics analytics, MessagingKey messagingKey, String error) {
        this.analytics = analytics;
        this.messagingKey = messagingKey;
        this.error = error;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public MessagingKey getMessagingKey() {
        return messagingKey;
    }

    public String getError() {
        return error;
    }
}
