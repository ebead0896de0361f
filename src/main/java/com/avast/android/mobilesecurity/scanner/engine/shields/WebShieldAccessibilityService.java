/*
 * Accessibility-based web shield service that decides, for each URL a supported browser reports,
 * whether to scan it and, once results arrive, whether to block it. onCreate injects dependencies,
 * tells WebShieldController the service is connected and registers on the EventBus; onDestroy
 * reverses the last two steps. A URL is scanned only while the controller reports the shield
 * enabled, the browser protected and Chrome installed. Threat results are parked in
 * pendingScanResults until the base class reports the block outcome, and only then passed to
 * WebShieldServiceHelper.onUrlChecked; clean results go to onUrlChecked at once.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Intent;

import com.obvivik.tablet.billing.BaseWebShieldAccessibilityService;
import android.support.v4.util.ArrayMap;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.ShieldStatsDumpRequestEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.SupportedBrowser;
import com.obvivik.tablet.billing.TyposquattingAction;
import com.obvivik.tablet.billing.UrlHistoryReporter;
import com.obvivik.tablet.billing.UrlVerdict;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.urlinfo.UrlInfoResult;

import java.util.List;

import javax.inject.Inject;

public class WebShieldAccessibilityService extends BaseWebShieldAccessibilityService {

    /**
     * Threat results keyed by URL, held between a BLOCK answer and the onUrlBlocked or
     * onUnableToBlockUrl callback. A second threat for the same URL before then replaces the
     * earlier list.
     */
    private final ArrayMap<String, List<UrlInfoResult>> pendingScanResults = new ArrayMap<>();

    @Inject EventBus mBus;
    @Inject WebShieldController mWebShieldController;
    @Inject AntiVirusEngineInitializer mAntiVirusEngineInitializer;
    @Inject UrlEntryDao mUrlEntryDao;
    @Inject SensitiveContentNotifier mSensitiveContentTrigger;
    @Inject WebShieldServiceHelper mWebShieldServiceHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before the next two lines, which use the injected controller and
        // bus.
        MobileSecurityApplication.from(this).getComponent().inject(this);
        mWebShieldController.onServiceConnected();
        mBus.register(this);
    }

    @Override
    protected void onServiceConnected() {
        // The boolean result is ignored here; a failed initialization is only logged inside
        // initEngine.
        initEngine();
        super.onServiceConnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY after stopSelf keeps the system from recreating the service when the
        // engine cannot start.
        if (!initEngine()) {
            FeatureTags.common.warn("WebShieldAccessibilityService - engine cannot be initialized.");
            stopSelf();
            return START_NOT_STICKY;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns true when the engine initializer completes and false when it throws its init
     * exception, which is logged at debug level instead of propagated.
     */
    private boolean initEngine() {
        try {
            mAntiVirusEngineInitializer.initialize();
        } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
            FeatureTags.scanner.debug(e, "Can't init engine, not going to do anything.");
            return false;
        }

        return true;
    }

    @Override
    public UrlVerdict onNewUrlDetected(String url, SupportedBrowser browser) {
        FeatureTags.shield.debug("WebShieldAccessibilityService onNewUrlDetected, browser: %s, url: %s", browser, url);
        // All three controller checks must pass; if any fails, the URL is allowed without scanning
        // or history trimming.
        if (mWebShieldController.isEnabled() && mWebShieldController.isBrowserProtected() && mWebShieldController.isChromeInstalled()) {
            UrlHistoryReporter.trimUrlHistory(mUrlEntryDao, url);

            FeatureTags.shield.debug("WebShieldAccessibilityService is about to scan detected url.");

            // let the URL be scanned
            return UrlVerdict.SCAN;
        }
        return UrlVerdict.ALLOW;
    }

    @Override
    public TyposquattingAction onUrlScanResult(String url, List<UrlInfoResult> result, SupportedBrowser browser) {
        // The most severe result is used only for the log line below and may be null.
        WebShieldServiceHelper.ThreatResult res = mWebShieldServiceHelper.findMostSevereResult(result);
        FeatureTags.shield.debug("WebShieldAccessibilityService onUrlScanResult, browser: %s, result: %s, url: %s", browser, res != null ? res.getResult() : null, url);

        if (mWebShieldController.isEnabled() && mWebShieldController.isBrowserProtected() && mWebShieldController.isChromeInstalled()) {
            // A threat answers BLOCK and defers onUrlChecked; that call and the sensitive-content
            // handling below are skipped for it until the block outcome arrives.
            if (mWebShieldServiceHelper.isThreat(result)) {
                // possible threat detected - kept until the block outcome is reported
                pendingScanResults.put(url, result);
                return TyposquattingAction.BLOCK;
            }

            // When onUrlChecked returns false, the result also goes to the sensitive-content
            // notifier. Here the browser goes in the fourth argument, whereas WebShieldService
            // passes it in the third.
            if (!mWebShieldServiceHelper.onUrlChecked(url, result, null, browser)) {
                mSensitiveContentTrigger.handleSensitiveContent(result);
            }
        }

        // the service should not do anything
        return TyposquattingAction.DO_NOTHING;
    }

    @Override
    protected void onUrlBlocked(String url, SupportedBrowser browser) {
        FeatureTags.shield.debug("WebShieldAccessibilityService onUrlBlocked, browser: %s, url: %s", browser, url);
        // Both block outcomes release the parked result the same way.
        releasePendingResult(url, browser);
    }

    @Override
    protected void onUnableToBlockUrl(String url, SupportedBrowser browser) {
        FeatureTags.shield.debug("WebShieldAccessibilityService onUnableToBlockUrl, browser: %s, url: %s", browser, url);
        releasePendingResult(url, browser);
    }

    /**
     * Removes the parked result for url and reports it through onUrlChecked; the return value is
     * ignored, so no sensitive-content handling happens here. A URL with no parked result, for
     * example one that was never a threat, does nothing.
     */
    private void releasePendingResult(String url, SupportedBrowser browser) {
        List<UrlInfoResult> result = pendingScanResults.remove(url);
        if (result != null) {
            mWebShieldServiceHelper.onUrlChecked(url, result, null, browser);
        }
    }

    @Override
    protected void onUrlAutocorrected(String originalUrl, String correctedUrl, SupportedBrowser browser) {
        FeatureTags.shield.debug("WebShieldAccessibilityService onUrlAutocorrected, browser: %s, original url: %s, corrected url: %s", browser, originalUrl, correctedUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebShieldController.onServiceDisconnected();
        mBus.unregister(this);
    }

    /**
     * Delivered through the EventBus registration made in onCreate; asks the helper to report
     * pending blocks.
     */
    @Subscribe
    public void onShieldStatsDumpRequested(ShieldStatsDumpRequestEvent event) {
        mWebShieldServiceHelper.reportPendingBlocks();
    }
}
