package com.avast.android.feed;

import com.avast.android.feed.internal.KeyValueStorage;

/**
 * Which cards have been consumed (used or dismissed): kept under the ConsumedCondition's keys, so a
 * card with a "consumed" condition stays away once it is here.
 */
public class ConsumedCardsManager {

    private static final String PREFIX = "ConsumedCondition_";

    private final KeyValueStorage storage;

    public ConsumedCardsManager(KeyValueStorage storage) {
        this.storage = storage;
    }

    public boolean exists(String cardAnalyticsId) {
        return storage.contains(PREFIX + cardAnalyticsId);
    }

    public void consume(String cardAnalyticsId) {
        storage.putLong(PREFIX + cardAnalyticsId, 1);
    }

    public void reset(String cardAnalyticsId) {
        storage.remove(PREFIX + cardAnalyticsId);
    }
}
