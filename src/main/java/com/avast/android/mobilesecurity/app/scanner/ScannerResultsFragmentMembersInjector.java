/*
 * Sets the scan results screen's injected fields (the base fragment's go through
 * BaseFragmentMembersInjector).
 */
package com.avast.android.mobilesecurity.app.scanner;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.notification.NotificationCenter;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;

import dagger.Lazy;

public final class ScannerResultsFragmentMembersInjector {

    private ScannerResultsFragmentMembersInjector() {
    }

    public static void injectCampaignEventListener(ScannerResultsFragment instance, CampaignEventListener amsCampaigns) {
        instance.mAmsCampaigns = amsCampaigns;
    }

    public static void injectScannerHelper(ScannerResultsFragment instance, ScanHelper scanHelper) {
        instance.mScannerResultsHelperFactory = scanHelper;
    }

    public static void injectVirusScannerResultDao(ScannerResultsFragment instance, VirusScannerResultDao dao) {
        instance.mVirusScannerResultDao = dao;
    }

    public static void injectIgnoredResultDao(ScannerResultsFragment instance, IgnoredResultDao dao) {
        instance.mIgnoredResultDao = dao;
    }

    public static void injectVulnerabilityScannerResultDao(ScannerResultsFragment instance, VulnerabilityScannerResultDao dao) {
        instance.mVulnerabilityScannerResultDao = dao;
    }

    public static void injectNotificationCenter(ScannerResultsFragment instance, NotificationCenter notificationCenter) {
        instance.mNotificationManager = notificationCenter;
    }

    public static void injectActivityRouter(ScannerResultsFragment instance, ActivityRouter activityRouter) {
        instance.mActivityRouter = activityRouter;
    }

    public static void injectSettings(ScannerResultsFragment instance, AppSettings settings) {
        instance.mSettings = settings;
    }

    public static void injectTracker(ScannerResultsFragment instance, Lazy<Tracker> tracker) {
        instance.mTracker = tracker;
    }

    public static void injectBus(ScannerResultsFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectIgnoredIssuesCounter(ScannerResultsFragment instance, IgnoredIssuesCounter ignoredIssuesCounter) {
        instance.mIgnoredIssuesObservables = ignoredIssuesCounter;
    }

    public static void injectVpnItemHelper(ScannerResultsFragment instance, VpnItemHelper vpnItemHelper) {
        instance.mSecureLineItemHelper = vpnItemHelper;
    }
}
