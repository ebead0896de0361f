/*
 * Fills a MainFragment's (the dashboard's) dependency fields. The component sets the base fragment
 * fields through BaseFragmentMembersInjector, then the dashboard's own through these static
 * setters, one field each, with no null check.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.MatrixCardFactory;
import com.obvivik.tablet.billing.MatrixTileFactory;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdFrequencyChecker;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import io.reactivex.Observable;

public final class MainFragmentMembersInjector {

  private MainFragmentMembersInjector() {
  }

  public static void setFeed(MainFragment instance, Lazy<Feed> feed) {
    instance.mFeed = feed;
  }

  /** The "app_wall_trigger" controller behind the app-wall badge. */
  public static void setAppWallInterstitialAdProvider(MainFragment instance, InterstitialAdController controller) {
    instance.mAppWallInterstitialAdProvider = controller;
  }

  /** The "main_interstitial" controller. */
  public static void setMainInterstitialAdProvider(MainFragment instance, InterstitialAdController controller) {
    instance.mMainInterstitialAdProvider = controller;
  }

  /** The "main_xpromo_popup" controller. */
  public static void setMainCrossPromoPopupProvider(MainFragment instance, InterstitialAdController controller) {
    instance.mMainCrossPromoPopupProvider = controller;
  }

  public static void setExitWithoutScanDialogFactory(MainFragment instance, ExitWithoutScanDialogFactory factory) {
    instance.mExitWithoutScanDialogHelperFactory = factory;
  }

  public static void setLicenseStatus(MainFragment instance, LicenseStatus licenseStatus) {
    instance.mLicenseCheckHelper = licenseStatus;
  }

  public static void setBus(MainFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setActivityRouter(MainFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setPurchaseLauncher(MainFragment instance, PurchaseLauncher purchaseLauncher) {
    instance.mIabHandler = purchaseLauncher;
  }

  public static void setLazyTracker(MainFragment instance, Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }

  public static void setScanEventRx(MainFragment instance, Observable<ScannerResultsSummary> summary) {
    instance.mScannerResultsSummaryObservable = summary;
  }

  public static void setSettings(MainFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setInterstitialAdFrequencyChecker(MainFragment instance, InterstitialAdFrequencyChecker checker) {
    instance.mInterstitialAdHelper = checker;
  }

  public static void setDashboardPopupManager(MainFragment instance, DashboardPopupManager popupManager) {
    instance.mPopupController = popupManager;
  }

  public static void setUpdateDialogHelperFactory(MainFragment instance, UpdateDialogHelperFactory factory) {
    instance.mUpdateDialogHelperFactory = factory;
  }

  public static void setFileShieldController(MainFragment instance, FileShieldController controller) {
    instance.mFileShieldController = controller;
  }

  public static void setMatrixTileFactory(MainFragment instance, MatrixTileFactory factory) {
    instance.mMatrixTileFactory = factory;
  }

  public static void setMatrixCardFactory(MainFragment instance, MatrixCardFactory factory) {
    instance.mMatrixCardFactory = factory;
  }

  public static void setFeedIdResolver(MainFragment instance, FeedIdResolver feedIdResolver) {
    instance.mFeedIdResolver = feedIdResolver;
  }
}
