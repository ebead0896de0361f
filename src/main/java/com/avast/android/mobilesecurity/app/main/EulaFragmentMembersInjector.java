/*
 * Fills an EulaFragment's dependency fields from Dagger providers, casting the untyped instance in
 * injectMembers and then calling one static setter per field. Most dependencies are handed over as
 * Lazy wrappers: the burger, EULA helper, analytics, notification factory, bus and tracker are
 * only obtained when the fragment first calls get() on them. The link handler, settings, VPN flag
 * and postEulaController are resolved right away. No base-class injector is called, so every field
 * set here belongs to EulaFragment itself.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.PostEulaController;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EulaFragmentMembersInjector implements MembersInjector {
  private Provider<LinkClickHandler> urlSpanner;

  private Provider<EulaHelper> eulaHelper;

  private Provider<AppSettings> settings;

  private Provider<PreActivationNotificationFactory> preActivationNotificationFactory;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<Burger> burger;

  private Provider<PostEulaController> postEulaController;

  private Provider<Boolean> isVpnEnabled;

  private Provider<EventBus> bus;

  private Provider<Tracker> tracker;

  public EulaFragmentMembersInjector(
      Provider<LinkClickHandler> urlSpanner,
      Provider<EulaHelper> eulaHelper,
      Provider<AppSettings> settings,
      Provider<PreActivationNotificationFactory> preActivationNotificationFactory,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<Burger> burger,
      Provider<PostEulaController> postEulaController,
      Provider<Boolean> isVpnEnabled,
      Provider<EventBus> bus,
      Provider<Tracker> tracker) {
    this.urlSpanner = urlSpanner;
    this.eulaHelper = eulaHelper;
    this.settings = settings;
    this.preActivationNotificationFactory = preActivationNotificationFactory;
    this.firebaseAnalytics = firebaseAnalytics;
    this.burger = burger;
    this.postEulaController = postEulaController;
    this.isVpnEnabled = isVpnEnabled;
    this.bus = bus;
    this.tracker = tracker;
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong instance type fails with ClassCastException before any field is set.
    injectEulaFragment((EulaFragment) instance);
  }

  public void injectEulaFragment(EulaFragment instance) {
    // Each DoubleCheck.lazy call wraps a provider so it is consulted on the first get(), and its
    // result is kept for later calls on that same Lazy.
    setBurger(instance, DoubleCheck.lazy(burger));
    setEulaHelper(instance, DoubleCheck.lazy(eulaHelper));
    setFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    // The VPN flag is read once here; the fragment keeps that Boolean and sees no later change
    // through this field.
    setVpnEnabled(instance, isVpnEnabled.get());
    setPreActivationNotificationFactory(instance, DoubleCheck.lazy(preActivationNotificationFactory));
    setUrlSpanner(instance, urlSpanner.get());
    setSettings(instance, settings.get());
    setBus(instance, DoubleCheck.lazy(bus));
    setTracker(instance, DoubleCheck.lazy(tracker));
    setPostEulaController(instance, postEulaController.get());
  }

  public static void setBurger(EulaFragment instance, Lazy<Burger> burger) {
    instance.mBurger = burger;
  }

  public static void setEulaHelper(EulaFragment instance, Lazy<EulaHelper> eulaHelper) {
    instance.mEulaHelper = eulaHelper;
  }

  public static void setFirebaseAnalytics(EulaFragment instance,
      Lazy<FirebaseAnalytics> firebaseAnalytics) {
    instance.mFirebaseAnalytics = firebaseAnalytics;
  }

  public static void setVpnEnabled(EulaFragment instance, Boolean isVpnEnabled) {
    instance.mIsVpnEnabled = isVpnEnabled;
  }

  public static void setPreActivationNotificationFactory(EulaFragment instance,
      Lazy<PreActivationNotificationFactory> preActivationNotificationFactory) {
    instance.mPreActivationNotificationFactory = preActivationNotificationFactory;
  }

  public static void setUrlSpanner(EulaFragment instance, LinkClickHandler urlSpanner) {
    instance.mUrlSpanner = urlSpanner;
  }

  public static void setSettings(EulaFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setBus(EulaFragment instance, Lazy<EventBus> bus) {
    instance.mBus = bus;
  }

  public static void setTracker(EulaFragment instance, Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }

  public static void setPostEulaController(EulaFragment instance, PostEulaController postEulaController) {
    instance.mPostEulaController = postEulaController;
  }
}
