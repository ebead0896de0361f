package com.avast.android.feed;

/**
 * How a feed load is made: the feature the results feed follows (its origin).
 */
public class FeedLoadOptions {

    private final int origin;

    public FeedLoadOptions(int origin) {
        this.origin = origin;
    }

    public int getOrigin() {
        return origin;
    }
}
