/*
 * Base of the web shield that works without accessibility: it watches the history of the
 * supported browsers (and the history URI a subclass adds) and, for each newly visited URL, asks
 * the subclass whether to scan it. A URL to scan is looked up for its reputation on a background
 * thread and the results go back to the subclass, which decides what to show. A history-based
 * shield can't stop the browser, so the subclass's answer to a result is not acted upon here.
 */
package com.obvivik.tablet.billing;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseWebShieldService extends Service {

    private final List<ContentObserver> historyObservers = new ArrayList<>();

    /**
     * Last URL seen per history URI, so a change that adds no new visit triggers nothing.
     */
    private final Map<Uri, String> lastUrls = new HashMap<>();

    private ExecutorService executor;

    /**
     * Called for each newly visited URL.
     *
     * @return {@link UrlVerdict#SCAN} to have the URL looked up
     */
    public abstract UrlVerdict onNewUrlDetected(String url, BrowserType browser);

    /**
     * Called with the reputation of a URL the subclass asked to scan.
     */
    public abstract TyposquattingAction onUrlScanResult(String url, List<UrlInfoResult> result, BrowserType browser);

    /**
     * @return a further history URI to watch (its URLs are attributed to the stock browser), or
     * null
     */
    public abstract Uri getHistoryUri();

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        for (BrowserType browser : BrowserType.values()) {
            watchHistory(browser.getHistoryUri(), browser);
        }
        Uri extraHistoryUri = getHistoryUri();
        if (extraHistoryUri != null) {
            watchHistory(extraHistoryUri, BrowserType.STOCK);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        for (ContentObserver observer : historyObservers) {
            getContentResolver().unregisterContentObserver(observer);
        }
        historyObservers.clear();
        if (executor != null) {
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    private void watchHistory(final Uri historyUri, final BrowserType browser) {
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        checkLatestUrl(historyUri, browser);
                    }
                });
            }
        };
        try {
            getContentResolver().registerContentObserver(historyUri, true, observer);
            historyObservers.add(observer);
        } catch (SecurityException e) {
            FeatureTags.shield.warn(e, "Browser history is not available: " + historyUri);
        }
    }

    private void checkLatestUrl(Uri historyUri, BrowserType browser) {
        String url = queryLatestUrl(historyUri);
        if (TextUtils.isEmpty(url) || url.equals(lastUrls.get(historyUri))) {
            return;
        }
        lastUrls.put(historyUri, url);
        if (onNewUrlDetected(url, browser) == UrlVerdict.SCAN) {
            onUrlScanResult(url, lookup(url), browser);
        }
    }

    private String queryLatestUrl(Uri historyUri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(historyUri, new String[]{"url"}, null, null, "date DESC");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            FeatureTags.shield.warn(e, "Unable to read browser history: " + historyUri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The URL's reputation; an engine that can't be asked (not initialized, no credentials) gives
     * an unknown result.
     */
    private List<UrlInfoResult> lookup(String url) {
        List<UrlInfoResult> results;
        try {
            results = UrlInfo.lookup(this, url, LookupOptions.DEFAULT);
        } catch (RuntimeException e) {
            FeatureTags.shield.debug(e, "URL reputation lookup is not available.");
            results = Collections.singletonList(new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR));
        }
        for (UrlInfoResult result : results) {
            if (result.url == null) {
                result.url = url;
            }
            if (result.domain == null) {
                result.domain = Uri.parse(url).getHost();
            }
        }
        return results;
    }
}
