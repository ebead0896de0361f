package com.obvivik.core.history;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Counts the browsing history the browsers keep on the device (the pages the history-clean
 * notification reports): the history rows (bookmark = 0) of the stock browser's and Chrome's
 * bookmark providers. A browser that is missing or refuses the query counts 0.
 */
public class ItemCounter {

    private static final Uri[] HISTORY_URIS = {
            Uri.parse("content://browser/bookmarks"),
            Uri.parse("content://com.android.chrome.browser/bookmarks")
    };

    private final Context context;

    private ItemCounter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ItemCounter getInstance(Context context) {
        return new ItemCounter(context);
    }

    public int getCount() {
        int count = 0;
        for (Uri uri : HISTORY_URIS) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, "bookmark = 0", null, null);
                if (cursor != null) {
                    count += cursor.getCount();
                }
            } catch (RuntimeException e) {
                // no such browser, or it does not let us read its history
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return count;
    }
}
