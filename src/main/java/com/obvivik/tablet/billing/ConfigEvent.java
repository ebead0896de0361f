/*
 * Posted on the campaigns library's event bus after the campaign config was applied: the session
 * and how it was refreshed (1 full, 3 only the changed messagings).
 */
package com.obvivik.tablet.billing;

import com.avast.android.campaigns.tracking.Analytics;

public class ConfigEvent {

    private final Analytics analytics;
    private final int refreshMethod;

    public ConfigEvent(Analytics analytics, int refreshMethod) {
        this.analytics = analytics;
        this.refreshMethod = refreshMethod;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public int getRefreshMethod() {
        return refreshMethod;
    }
}
