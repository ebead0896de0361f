/*
 * Dagger members injector for BaseFragment. The application context and the tracker are taken from
 * their providers at injection time. Firebase Analytics is wrapped in a DoubleCheck lazy and
 * obtained only when a fragment first tracks with Firebase.
 */
package com.avast.android.mobilesecurity.base;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<Tracker> trackerProvider;

  public BaseFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a BaseFragment.
    injectFields((BaseFragment) instance);
  }
  public void injectFields(BaseFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Because this is lazy, fragments that never call trackScreenWithFirebase never obtain a
    // FirebaseAnalytics instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
  }

  public static void injectContext(BaseFragment instance, Context context) {
    instance.mContext = context;
  }

  public static void injectTracker(BaseFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void injectFirebaseAnalytics(BaseFragment instance,
      Lazy<FirebaseAnalytics> firebaseAnalytics) {
    instance.mFirebaseAnalytics = firebaseAnalytics;
  }
}
