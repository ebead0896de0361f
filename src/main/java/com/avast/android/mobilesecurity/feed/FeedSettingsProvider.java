/*
 * The app's feed settings for the feed library (FeedModule.provideFeedSettings). The library in this
 * build reads none (its config takes no settings object), so it has no members.
 */
package com.avast.android.mobilesecurity.feed;

import javax.inject.Inject;

public class FeedSettingsProvider implements com.avast.android.feed.k {

    @Inject
    public FeedSettingsProvider() {
    }
}
