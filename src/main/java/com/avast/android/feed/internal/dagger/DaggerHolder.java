package com.avast.android.feed.internal.dagger;

/**
 * Keeps the feed's graph once the feed is initialized; null before.
 */
public final class DaggerHolder {

    private static volatile FeedComponent component;

    private DaggerHolder() {
    }

    public static void set(FeedComponent feedComponent) {
        component = feedComponent;
    }

    public static FeedComponent get() {
        return component;
    }

    public static FeedComponent getComponent() {
        return component;
    }
}
