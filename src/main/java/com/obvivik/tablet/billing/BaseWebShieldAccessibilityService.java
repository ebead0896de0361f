/*
 * Base of the accessibility web shield: it reads the address bar of the supported browsers from
 * their window and, for each new URL, asks the subclass whether to scan it. A scanned URL's
 * reputation goes back to the subclass, whose answer is carried out: BLOCK leaves the page (the
 * back action) and reports whether that worked, TYPOSQUATTING_AUTOCORRECT opens the address the
 * user most likely meant in the same browser.
 */
package com.obvivik.tablet.billing;

import android.accessibilityservice.AccessibilityService;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseWebShieldAccessibilityService extends AccessibilityService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ExecutorService executor;

    /**
     * Last URL read from a browser's address bar, so a window change without a new address does
     * nothing.
     */
    private String lastUrl;

    public abstract UrlVerdict onNewUrlDetected(String url, SupportedBrowser browser);

    public abstract TyposquattingAction onUrlScanResult(String url, List<UrlInfoResult> result, SupportedBrowser browser);

    protected abstract void onUrlBlocked(String url, SupportedBrowser browser);

    protected abstract void onUnableToBlockUrl(String url, SupportedBrowser browser);

    protected abstract void onUrlAutocorrected(String originalUrl, String correctedUrl, SupportedBrowser browser);

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null) {
            return;
        }
        final SupportedBrowser browser = SupportedBrowser.get(event.getPackageName().toString());
        if (browser == null) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        final String url = browser.getAccessibilityNodeHelper().getUrl(root);
        if (TextUtils.isEmpty(url) || url.equals(lastUrl)) {
            return;
        }
        lastUrl = url;
        if (onNewUrlDetected(url, browser) != UrlVerdict.SCAN) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<UrlInfoResult> results = lookup(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleScanResult(url, results, browser);
                    }
                });
            }
        });
    }

    @Override
    public void onInterrupt() {
    }

    private void handleScanResult(String url, List<UrlInfoResult> results, SupportedBrowser browser) {
        TyposquattingAction action = onUrlScanResult(url, results, browser);
        if (action == TyposquattingAction.BLOCK) {
            if (performGlobalAction(GLOBAL_ACTION_BACK)) {
                onUrlBlocked(url, browser);
            } else {
                onUnableToBlockUrl(url, browser);
            }
        } else if (action == TyposquattingAction.TYPOSQUATTING_AUTOCORRECT) {
            String corrected = getDesiredSite(results);
            if (corrected != null) {
                startActivity(browser.createViewIntent(Uri.parse(corrected)));
                onUrlAutocorrected(url, corrected, browser);
            }
        }
    }

    private static String getDesiredSite(List<UrlInfoResult> results) {
        for (UrlInfoResult result : results) {
            if (result.resultCode == UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING && result.desiredSite != null) {
                return result.desiredSite;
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
