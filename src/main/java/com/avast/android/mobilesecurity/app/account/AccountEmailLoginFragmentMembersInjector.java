/*
 * Dagger members injector for AccountEmailLoginFragment. injectFields sets the base fragment's
 * context, tracker and lazily created analytics through BaseFragmentMembersInjector. It then sets
 * the fragment's own event sink and bus, both resolved eagerly with get(). injectMembers accepts
 * only that fragment type.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountEmailLoginFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EventBus> busProvider;

  public AccountEmailLoginFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EventBus> busProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AccountEmailLoginFragment) instance);
  }

  public void injectFields(AccountEmailLoginFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics is the only lazy dependency here; it is created on first use and cached.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setBurgerTracker(instance, burgerTrackerProvider.get());
    setBus(instance, busProvider.get());
  }

  /**
   * The setters write the fragment's fields directly, so burgerTracker and bus must not be
   * private.
   */
  public static void setBurgerTracker(AccountEmailLoginFragment instance,
      BurgerEventSink burgerTracker) {
    instance.burgerTracker = burgerTracker;
  }

  public static void setBus(AccountEmailLoginFragment instance, EventBus bus) {
    instance.bus = bus;
  }
}
