/*
 * Delivery details of a notification: where it comes from, how the safe guard treats it, whether
 * it counts against the safe guard's limit, and the campaign it belongs to (if any).
 */
package com.avast.android.notification.safeguard;

import com.avast.analytics.proto.blob.notification.NotificationSource;

public class SafeGuardInfo {
    private final NotificationSource source;
    private final SafeGuardType type;
    private final boolean countable;
    private final String campaignId;
    private final String campaignCategory;

    public SafeGuardInfo(NotificationSource source, SafeGuardType type, boolean countable) {
        this(source, type, countable, null, null);
    }

    public SafeGuardInfo(NotificationSource source, SafeGuardType type, boolean countable,
                         String campaignId, String campaignCategory) {
        this.source = source;
        this.type = type;
        this.countable = countable;
        this.campaignId = campaignId;
        this.campaignCategory = campaignCategory;
    }

    /** The campaign the notification belongs to, or null for the app's own notifications. */
    public String getCampaignId() {
        return campaignId;
    }
}
