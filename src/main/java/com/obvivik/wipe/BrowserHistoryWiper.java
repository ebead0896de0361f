package com.obvivik.wipe;

import android.content.Context;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

/**
 * Wipes the browsing history of the browsers whose history the app can reach (the privacy screen's
 * "clear browsing history"; it runs off the main thread).
 */
public class BrowserHistoryWiper {

    private final Context context;

    public BrowserHistoryWiper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void wipe() {
        new BrowserHistoryCleaner(context).cleanAllHistory();
    }
}
