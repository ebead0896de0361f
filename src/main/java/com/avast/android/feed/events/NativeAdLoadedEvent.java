/*
 * Native ad event for a loaded ad, where the caller decides whether creatives came with it. It
 * reads the mediator and network names from the analytics' mediator info.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.AnalyticsInfo;
import com.obvivik.tablet.billing.CardAnalytics;

public class NativeAdLoadedEvent extends NativeAdEvent {

    private final boolean withCreatives;

    public NativeAdLoadedEvent(CardAnalytics analytics, String cacheKey, boolean withCreatives) {
        super(analytics, cacheKey);
        this.withCreatives = withCreatives;
    }

    @Override
    public boolean isWithCreatives() {
        return withCreatives;
    }

    public String getMediator() {
        AnalyticsInfo info = getAnalytics().getMediatorInfo();
        // Without mediator info, the mediator reads "none" and the network "N/A". getAnalytics()
        // itself must return non-null.
        return info != null ? info.getMediator() : "none";
    }

    public String getNetwork() {
        AnalyticsInfo info = getAnalytics().getMediatorInfo();
        return info != null ? info.getNetwork() : "N/A";
    }

    @Override
    public boolean isErrorEvent() {
        return false;
    }
}
