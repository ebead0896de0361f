/*
 * Browsers whose history the (non-accessibility) web shield service watches: each names its
 * package and the content URI of its history, where newly visited URLs appear.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;

public enum BrowserType {

    STOCK("com.android.browser", Uri.parse("content://browser/bookmarks")),

    CHROME("com.android.chrome", Uri.parse("content://com.android.chrome.browser/bookmarks"));

    private final String packageName;
    private final Uri historyUri;

    BrowserType(String packageName, Uri historyUri) {
        this.packageName = packageName;
        this.historyUri = historyUri;
    }

    public String getPackageName() {
        return packageName;
    }

    public Uri getHistoryUri() {
        return historyUri;
    }
}
