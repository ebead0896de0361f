/*
 * Fills the dependency fields of a SettingsRealtimeProtectionFragment from a set of javax.inject
 * providers. The untyped injectMembers entry point casts its argument and hands off to
 * injectFields. That method first fills the base fragment fields through
 * BaseFragmentMembersInjector, then calls one static setter per fragment field, each of which
 * writes a single field directly. Every provider is asked once per injection, in call order,
 * except FirebaseAnalytics, which is handed over wrapped so it is not produced until the fragment
 * first asks for it. The fragment must be injected before it reads any of these fields.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import io.reactivex.Observable;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.scanner.StorageScanner;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsRealtimeProtectionFragmentMembersInjector implements MembersInjector {
  /**
   * Each provider yields one dependency per get() call; whether that is a shared or a fresh object
   * is up to the provider, not this class.
   */
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  private Provider<ActivityRouter> activityRouter;
  
  private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializer;
  
  private Provider<AppInstallShieldManager> appInstallShieldController;
  
  private Provider<FileShieldController> fileShieldController;
  
  private Provider<StorageScanner> storageScannerController;
  
  private Provider<WebShieldController> webShieldController;
  
  private Provider<AppSettings> settings;
  
  private Provider<EventBus> bus;
  
  private Provider<Observable<ScannerResultsSummary>> scannerResultsSummaryObservable;
  
  private Provider<Observable<NetworkSecurityResults>> networkSecurityScanResultsObservable;
  
  private Provider<PromoResultDao> promoResultDao;
  
  public SettingsRealtimeProtectionFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AntiVirusEngineInitializer> antiVirusEngineInitializer,
      Provider<AppInstallShieldManager> appInstallShieldController,
      Provider<FileShieldController> fileShieldController,
      Provider<StorageScanner> storageScannerController,
      Provider<WebShieldController> webShieldController,
      Provider<AppSettings> settings,
      Provider<EventBus> bus,
      Provider<Observable<ScannerResultsSummary>> scannerResultsSummaryObservable,
      Provider<Observable<NetworkSecurityResults>> networkSecurityScanResultsObservable,
      Provider<PromoResultDao> promoResultDao) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.antiVirusEngineInitializer = antiVirusEngineInitializer;
    this.appInstallShieldController = appInstallShieldController;
    this.fileShieldController = fileShieldController;
    this.storageScannerController = storageScannerController;
    this.webShieldController = webShieldController;
    this.settings = settings;
    this.bus = bus;
    this.scannerResultsSummaryObservable = scannerResultsSummaryObservable;
    this.networkSecurityScanResultsObservable = networkSecurityScanResultsObservable;
    this.promoResultDao = promoResultDao;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a SettingsRealtimeProtectionFragment fails here with
    // ClassCastException before any field is touched.
    injectFields((SettingsRealtimeProtectionFragment) instance);
  }
  
  /**
   * Base-class fields are set before the fragment's own. If any get() throws, fields set earlier
   * keep their new values and the rest stay as they were, so a failed injection leaves the
   * fragment partly filled.
   */
  public void injectFields(SettingsRealtimeProtectionFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy wraps the provider so get() is called on first use and its result kept for
    // later uses, instead of the object being created now.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouter.get());
    setAntiVirusEngineInitializer(instance, antiVirusEngineInitializer.get());
    setAppInstallShieldController(instance, appInstallShieldController.get());
    setFileShieldController(instance, fileShieldController.get());
    setStorageScannerController(instance, storageScannerController.get());
    setWebShieldController(instance, webShieldController.get());
    setSettings(instance, settings.get());
    setBus(instance, bus.get());
    // The observables are stored as returned; nothing here subscribes to them, so any subscription
    // and its disposal belong to the fragment.
    setScannerResultsSummaryObservable(instance, scannerResultsSummaryObservable.get());
    setNetworkSecurityScanResultsObservable(instance, networkSecurityScanResultsObservable.get());
    setPromoResultDao(instance, promoResultDao.get());
  }
  
  /**
   * The static setters let a field be set without an injector instance. They write the fragment's
   * fields directly, so those fields cannot be private and must stay reachable from this package.
   */
  public static void setActivityRouter(SettingsRealtimeProtectionFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
  
  public static void setAntiVirusEngineInitializer(SettingsRealtimeProtectionFragment instance,
      AntiVirusEngineInitializer antiVirusEngineInitializer) {
    instance.mAntiVirusEngineInitializer = antiVirusEngineInitializer;
  }
  
  /**
   * The parameter is named for a controller but its type is AppInstallShieldManager; the value is
   * stored unchanged in mAppInstallShieldController.
   */
  public static void setAppInstallShieldController(SettingsRealtimeProtectionFragment instance,
      AppInstallShieldManager appInstallShieldController) {
    instance.mAppInstallShieldController = appInstallShieldController;
  }
  
  public static void setFileShieldController(SettingsRealtimeProtectionFragment instance,
      FileShieldController fileShieldController) {
    instance.mFileShieldController = fileShieldController;
  }
  
  public static void setStorageScannerController(SettingsRealtimeProtectionFragment instance,
      StorageScanner storageScannerController) {
    instance.mStorageScannerController = storageScannerController;
  }
  
  public static void setWebShieldController(SettingsRealtimeProtectionFragment instance,
      WebShieldController webShieldController) {
    instance.mWebShieldController = webShieldController;
  }
  
  public static void setSettings(SettingsRealtimeProtectionFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
  
  public static void setBus(SettingsRealtimeProtectionFragment instance, EventBus bus) {
    instance.mBus = bus;
  }
  
  public static void setScannerResultsSummaryObservable(
      SettingsRealtimeProtectionFragment instance,
      Observable<ScannerResultsSummary> scannerResultsSummaryObservable) {
    instance.mScannerResultsSummaryObservable = scannerResultsSummaryObservable;
  }
  
  public static void setNetworkSecurityScanResultsObservable(
      SettingsRealtimeProtectionFragment instance,
      Observable<NetworkSecurityResults> networkSecurityScanResultsObservable) {
    instance.mNetworkSecurityScanResultsObservable = networkSecurityScanResultsObservable;
  }
  
  public static void setPromoResultDao(SettingsRealtimeProtectionFragment instance,
      PromoResultDao promoResultDao) {
    instance.mPromoResultDao = promoResultDao;
  }
}
