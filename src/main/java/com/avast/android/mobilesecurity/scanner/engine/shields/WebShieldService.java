/*
 * Background web shield service that scans every URL the base class reports and watches Chrome
 * history so the permission notification check can run once Chrome is used. Every entry point
 * first consults the kill switch and does nothing while it is enabled. Dependencies are Lazy, so
 * each is created only on its first get(). onStartCommand registers a one-shot
 * ChromeHistoryObserver; either the observer's first qualifying change or an AppStartEvent for
 * Chrome calls WebShieldController.checkPermissionNotification and unregisters it. Scan results go
 * to WebShieldServiceHelper.onUrlChecked and, when that returns false, to the sensitive-content
 * notifier.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.obvivik.tablet.billing.AppStartEvent;
import com.obvivik.tablet.billing.BaseWebShieldService;
import com.obvivik.tablet.billing.BrowserType;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.ShieldStatsDumpRequestEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.TyposquattingAction;
import com.obvivik.tablet.billing.UrlHistoryReporter;
import com.obvivik.tablet.billing.UrlVerdict;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.urlinfo.UrlInfoResult;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class WebShieldService extends BaseWebShieldService {

    /**
     * Lazy wrappers defer creating each dependency until get() is called; on every kill-switch
     * path shown, only the kill switch itself is created.
     */
    @Inject Lazy<KillSwitch> mKillswitchOperator;
    @Inject EventBus mBus;
    @Inject Lazy<WebShieldController> mWebShieldController;
    @Inject Lazy<AntiVirusEngineInitializer> mAntiVirusEngineInitializer;
    @Inject Lazy<UrlEntryDao> mUrlEntryDao;
    @Inject Lazy<SensitiveContentNotifier> mSensitiveContentTrigger;
    @Inject Lazy<WebShieldServiceHelper> mWebShieldServiceHelper;

    /**
     * Assigned each time onStartCommand registers an observer; stays null when the user disabled
     * the shield or before the first start.
     */
    private ChromeHistoryObserver chromeHistoryObserver;
    private static final Uri chromeHistoryUri = Uri.parse("content://com.android.chrome.browser/history");

    @Override
    public void onCreate() {
        // Injection and bus registration happen before super.onCreate(), so the fields are already
        // set when the base class's onCreate runs.
        MobileSecurityApplication.from(this).getComponent().inject(this);
        mBus.register(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The kill switch takes precedence over everything else: the service stops without
        // initializing the engine.
        if (mKillswitchOperator.get().isEnabled()) {
            FeatureTags.common.debug("WebShieldService is disabled by a killswitch.");
            stopSelf();
            return START_NOT_STICKY;
        }

        if (!initEngine()) {
            FeatureTags.common.warn("WebShieldService - engine cannot be initialized.");
            stopSelf();
            return START_NOT_STICKY;
        }

        // Observer registration is skipped when the user disabled the shield; a SecurityException
        // from the resolver is logged and the service still starts.
        if (!mWebShieldController.get().isDisabledByUser()) {
            try {
                // register chrome history observer
                if (chromeHistoryObserver != null) {
                    getContentResolver().unregisterContentObserver(chromeHistoryObserver);
                }
                chromeHistoryObserver = new ChromeHistoryObserver();
                // Passing true also delivers changes for URIs below the history URI.
                getContentResolver().registerContentObserver(chromeHistoryUri, true, chromeHistoryObserver);
            } catch (SecurityException e) {
                FeatureTags.common.warn(e, "Chrome content observer is not available.");
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private boolean initEngine() {
        try {
            mAntiVirusEngineInitializer.get().initialize();
        } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
            FeatureTags.scanner.debug(e, "Can't init engine, not going to do anything.");
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        if (chromeHistoryObserver != null) {
            getContentResolver().unregisterContentObserver(chromeHistoryObserver);
        }
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public UrlVerdict onNewUrlDetected(String url, BrowserType browser) {
        if (mKillswitchOperator.get().isEnabled()) {
            return UrlVerdict.ALLOW;
        }

        // Unlike the accessibility variant, no controller checks apply: unless the kill switch is
        // on, every URL is trimmed from history and scanned.
        UrlHistoryReporter.trimUrlHistory(mUrlEntryDao.get(), url);

        FeatureTags.shield.debug("WebShieldService onNewUrlDetected, browser: %s, url: %s", browser, url);

        return UrlVerdict.SCAN;
    }

    @Override
    public TyposquattingAction onUrlScanResult(String url, List<UrlInfoResult> result, BrowserType browser) {
        if (mKillswitchOperator.get().isEnabled()) {
            return TyposquattingAction.DO_NOTHING;
        }

        WebShieldServiceHelper.ThreatResult res = mWebShieldServiceHelper.get().findMostSevereResult(result);
        FeatureTags.shield.debug("WebShieldService onUrlScanResult, browser: %s, result: %s, url: %s", browser, res != null ? res.getResult() : null, url);

        // Nothing is ever blocked here; the result is always DO_NOTHING, and the browser goes in
        // the third argument of onUrlChecked.
        if (!mWebShieldServiceHelper.get().onUrlChecked(url, result, browser, null)) {
            mSensitiveContentTrigger.get().handleSensitiveContent(result);
        }

        return TyposquattingAction.DO_NOTHING;
    }

    @Override
    public Uri getHistoryUri() {
        // Supplies no history URI to the base class.
        return null;
    }

    @Subscribe
    public void onAppStarted(AppStartEvent event) {
        // Ignored while the screen is off, so an app start reported then does not trigger the
        // notification check.
        if (mKillswitchOperator.get().isEnabled() || isScreenOff()) {
            return;
        }

        if ("com.android.chrome".equals(event.getPackageName())) {
            mWebShieldController.get().checkPermissionNotification();
            // Once Chrome has been seen starting, the observer is no longer needed; the null check
            // covers the case where registration was skipped because the user disabled the shield.
            if (chromeHistoryObserver != null) {
                getContentResolver().unregisterContentObserver(chromeHistoryObserver);
            }
        }
    }

    /**
     * Returns true only when a PowerManager is available and reports the device as
     * non-interactive. API 20 and up uses isInteractive(), older versions use isScreenOn(); a null
     * PowerManager counts as screen on.
     */
    private boolean isScreenOff() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            boolean isScreenOn;
            if (Build.VERSION.SDK_INT >= 20) {
                isScreenOn = powerManager.isInteractive();
            } else {
                isScreenOn = powerManager.isScreenOn();
            }
            return !isScreenOn;
        }
        return false;
    }

    @Subscribe
    public void onShieldStatsDumpRequested(ShieldStatsDumpRequestEvent event) {
        if (mKillswitchOperator.get().isEnabled()) {
            return;
        }

        mWebShieldServiceHelper.get().reportPendingBlocks();
    }

    /**
     * One-shot observer on the Chrome history URI; its Handler binds to the looper of the thread
     * that creates it in onStartCommand.
     */
    private class ChromeHistoryObserver extends ContentObserver {

        ChromeHistoryObserver() {
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Self notifications are delivered, but onChange ignores them through the selfChange
            // check.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The first change that is not self-caused and arrives while the screen is on triggers
            // the check and unregisters this observer, so later history changes are ignored.
            if (!selfChange && !isScreenOff()) {
                mWebShieldController.get().checkPermissionNotification();
                getContentResolver().unregisterContentObserver(this);
            }
        }
    }
}
