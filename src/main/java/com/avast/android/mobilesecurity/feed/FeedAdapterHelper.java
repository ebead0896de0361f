/*
 * Null-safe helpers for a feed card adapter that may not be loaded yet.
 */
package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.FeedCardRecyclerAdapter;

public final class FeedAdapterHelper {

    private FeedAdapterHelper() {
    }

    /**
     * The adapter's card count, 0 without an adapter.
     */
    public static int getItemCount(FeedCardRecyclerAdapter adapter) {
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
