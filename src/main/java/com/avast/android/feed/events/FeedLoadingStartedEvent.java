/*
 * Feed event for the start of a feed load. It also records the device connectivity, read through
 * ChromeTabsHelper with the injected Context. An optional native ad cache status string can be
 * attached.
 */
package com.avast.android.feed.events;

import android.content.Context;

import com.obvivik.tablet.billing.CardAnalytics;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.avast.android.feed.internal.dagger.DaggerHolder;

import javax.inject.Inject;

public class FeedLoadingStartedEvent extends AbstractFeedEvent {

    @Inject
    Context mContext;

    private String connectivity;

    private String nativeAdCacheStatus;

    public FeedLoadingStartedEvent(CardAnalytics analytics) {
        super(analytics);

        // Injection happens only when the Dagger component exists. Otherwise mContext and
        // connectivity stay null, and toString prints null for connectivity.
        if (DaggerHolder.getComponent() != null) {
            DaggerHolder.getComponent().inject(this);
            connectivity = ChromeTabsHelper.getConnectivity(mContext);
        }
    }

    public FeedLoadingStartedEvent(CardAnalytics analytics, String nativeAdCacheStatus) {
        // Delegating first makes injection and the connectivity lookup run before the cache status
        // is stored.
        this(analytics);

        this.nativeAdCacheStatus = nativeAdCacheStatus;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getNativeAdCacheStatus() {
        return nativeAdCacheStatus;
    }

    @Override
    public String toString() {
        return "FeedLoadingStartedEvent -> " + super.toString() + ", connectivity: " + getConnectivity() + ", native ad cache: " + getNativeAdCacheStatus();
    }

}
