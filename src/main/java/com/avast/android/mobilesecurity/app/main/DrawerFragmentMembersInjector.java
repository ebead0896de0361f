/*
 * Fills a DrawerFragment's dependency fields from Dagger providers. injectMembers casts the
 * untyped instance and hands it to injectDrawerFragment. That method first sets the fields owned
 * by the base fragment through BaseFragmentMembersInjector, then assigns each DrawerFragment field
 * through the static setters. Every provider is read at the moment of injection except Firebase
 * analytics, which is wrapped so it is only obtained when the fragment first asks for it. The
 * static setters write the fields directly, so they can also be called without any provider.
 */
package com.avast.android.mobilesecurity.app.main;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DrawerItemClickListener;
import com.obvivik.tablet.billing.EventBus;
import io.reactivex.Observable;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DrawerFragmentMembersInjector implements MembersInjector {
  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<EventBus> bus;

  private Provider<Context> context;

  private Provider<ConsentStateProvider> consentStateProvider;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<DrawerPromo> drawerPromo;

  private Provider<Observable<WifiCheckState>> wifiSpeedCheckStateObservable;

  private Provider<AppSettings> settings;

  private Provider<IgnoredIssuesCounter> ignoredIssuesObservables;

  private Provider<Boolean> isVpnEnabled;

  private Provider<PurchaseLauncher> iabHandler;

  private Provider<DrawerItemClickListener> flavoredDrawerItemClickListener;

  public DrawerFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<Context> context,
      Provider<ConsentStateProvider> consentStateProvider,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<DrawerPromo> drawerPromo,
      Provider<Observable<WifiCheckState>> wifiSpeedCheckStateObservable,
      Provider<AppSettings> settings,
      Provider<IgnoredIssuesCounter> ignoredIssuesObservables,
      Provider<Boolean> isVpnEnabled,
      Provider<PurchaseLauncher> iabHandler,
      Provider<DrawerItemClickListener> flavoredDrawerItemClickListener) {
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.context = context;
    this.consentStateProvider = consentStateProvider;
    this.licenseCheckHelper = licenseCheckHelper;
    this.drawerPromo = drawerPromo;
    this.wifiSpeedCheckStateObservable = wifiSpeedCheckStateObservable;
    this.settings = settings;
    this.ignoredIssuesObservables = ignoredIssuesObservables;
    this.isVpnEnabled = isVpnEnabled;
    this.iabHandler = iabHandler;
    this.flavoredDrawerItemClickListener = flavoredDrawerItemClickListener;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any object other than a DrawerFragment throws ClassCastException here, before any
    // field is written.
    injectDrawerFragment((DrawerFragment) instance);
  }

  public void injectDrawerFragment(DrawerFragment instance) {
    // The base-class fields are set before the subclass fields. The tracker provider is read here
    // and again by setTracker for DrawerFragment's own tracker field, so each field receives
    // whatever the provider returns on that call.
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy defers the provider until the fragment calls get() on the Lazy, and returns
    // the same value on later get() calls to that Lazy.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    setConsentStateProvider(instance, consentStateProvider.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setTracker(instance, tracker.get());
    setDrawerPromo(instance, drawerPromo.get());
    setWifiSpeedCheckStateObservable(instance, wifiSpeedCheckStateObservable.get());
    setSettings(instance, settings.get());
    setIgnoredIssuesObservables(instance, ignoredIssuesObservables.get());
    // The Boolean is read once here, so the fragment keeps the value as it was at injection and
    // sees no later change through this field.
    setVpnEnabled(instance, isVpnEnabled.get());
    setIabHandler(instance, iabHandler.get());
    setFlavoredDrawerItemClickListener(instance, flavoredDrawerItemClickListener.get());
  }

  /**
   * Each setter assigns one field with no null check, so a null coming from a provider is stored
   * as is.
   */
  public static void setBus(DrawerFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setConsentStateProvider(DrawerFragment instance, ConsentStateProvider consentStateProvider) {
    instance.mConsentStateProvider = consentStateProvider;
  }

  public static void setLicenseCheckHelper(DrawerFragment instance, LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setTracker(DrawerFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void setDrawerPromo(DrawerFragment instance, DrawerPromo drawerPromo) {
    instance.mDrawerPromo = drawerPromo;
  }

  public static void setWifiSpeedCheckStateObservable(DrawerFragment instance,
      Observable<WifiCheckState> wifiSpeedCheckStateObservable) {
    instance.mWifiSpeedCheckStateObservable = wifiSpeedCheckStateObservable;
  }

  public static void setSettings(DrawerFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setIgnoredIssuesObservables(DrawerFragment instance,
      IgnoredIssuesCounter ignoredIssuesObservables) {
    instance.mIgnoredIssuesObservables = ignoredIssuesObservables;
  }

  public static void setVpnEnabled(DrawerFragment instance, Boolean isVpnEnabled) {
    instance.mIsVpnEnabled = isVpnEnabled;
  }

  public static void setIabHandler(DrawerFragment instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }

  public static void setFlavoredDrawerItemClickListener(DrawerFragment instance,
      DrawerItemClickListener flavoredDrawerItemClickListener) {
    instance.mFlavoredDrawerItemClickListener = flavoredDrawerItemClickListener;
  }
}
