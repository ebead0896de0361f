package com.obvivik.core.history;

import android.content.Context;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

/**
 * Counts the browser history items the app can reach (the same browsers and history rows
 * BrowserHistoryWiper clears), for the clear-browsing-history notification.
 */
public class ItemCounter {

    private final Context context;

    private ItemCounter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ItemCounter getInstance(Context context) {
        return new ItemCounter(context);
    }

    public int getCount() {
        BrowserHistoryCleaner cleaner = new BrowserHistoryCleaner(context);
        int count = 0;
        for (BrowserHistoryCleaner.BrowserType type : BrowserHistoryCleaner.BrowserType.values()) {
            count += cleaner.countHistory(type);
        }
        return count;
    }
}
