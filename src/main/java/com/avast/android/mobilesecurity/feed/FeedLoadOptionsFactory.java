package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.FeedLoadOptions;

public final class FeedLoadOptionsFactory {

    private FeedLoadOptionsFactory() {
    }

    public static FeedLoadOptions create(int originFeature) {
        return new FeedLoadOptions(originFeature);
    }
}
