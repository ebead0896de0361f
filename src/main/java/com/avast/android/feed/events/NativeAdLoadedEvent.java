/*
 * Native ad event for a loaded ad, where the caller decides whether creatives came with it. It
 * reads the mediator and network names from the analytics' mediator info.
 */
package com.avast.android.feed.events;

import com.avast.android.feed.nativead.NativeAdData;
import com.obvivik.tablet.billing.AnalyticsInfo;
import com.obvivik.tablet.billing.CardAnalytics;

public class NativeAdLoadedEvent extends NativeAdEvent {

    private final boolean withCreatives;

    /**
     * The ad itself, when the event carries it (an ad network's downloader posts it so; null else).
     */
    private final NativeAdData nativeAdData;

    public NativeAdLoadedEvent(CardAnalytics analytics, String cacheKey, boolean withCreatives) {
        super(analytics, cacheKey);
        this.withCreatives = withCreatives;
        this.nativeAdData = null;
    }

    public NativeAdLoadedEvent(CardAnalytics analytics, String cacheKey, NativeAdData nativeAdData) {
        super(analytics, cacheKey);
        this.withCreatives = true;
        this.nativeAdData = nativeAdData;
    }

    public NativeAdData getNativeAdData() {
        return nativeAdData;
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
