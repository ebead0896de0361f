package com.avast.android.feed.banners;

/**
 * The size of a banner card's ad, as its card names it ("adSize").
 */
public enum FeedAdSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE
}
