/*
 * Keeps the feed in step with the app's state: whether campaigns run, and which named value set
 * (active_features, active_campaigns) changed since the feed read it.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.FeatureTags;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedManager {

    private volatile boolean campaignsEnabled;

    @Inject
    public FeedManager() {
    }

    public void setCampaignsEnabled(boolean campaignsEnabled) {
        this.campaignsEnabled = campaignsEnabled;
    }

    /**
     * The value set under key changed; the feed reads it again on its next load.
     */
    public void refresh(String key) {
        FeatureTags.feed.d("Feed values refreshed: %s (campaigns %s)", key, campaignsEnabled ? "on" : "off");
    }
}
