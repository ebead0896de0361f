/*
 * Fills the fields of a SettingsSubscriptionFragment from providers. injectMembers casts its
 * argument and calls injectFields, which sets the base fields first and then this fragment's own
 * through static setters. License status and the billing screen API are passed as lazy wrappers,
 * like FirebaseAnalytics, so they are produced only when the fragment first calls get() on them.
 * The router, tracker and feed adapter factory are fetched during injection.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.feed.FeedAdapterFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsSubscriptionFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  private Provider<LicenseStatus> licenseCheckHelper;
  
  private Provider<BillingScreenApi> billingProviderHelper;
  
  private Provider<ActivityRouter> activityRouter;
  
  private Provider<FeedAdapterFactory> feedAdapterFactory;

  public SettingsSubscriptionFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<BillingScreenApi> billingProviderHelper,
      Provider<ActivityRouter> activityRouter,
      Provider<FeedAdapterFactory> feedAdapterFactory) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.licenseCheckHelper = licenseCheckHelper;
    this.billingProviderHelper = billingProviderHelper;
    this.activityRouter = activityRouter;
    this.feedAdapterFactory = feedAdapterFactory;
  }
  
  @Override
  public void injectMembers(Object instance) {
    injectFields((SettingsSubscriptionFragment) instance);
  }
  
  public void injectFields(SettingsSubscriptionFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    // DoubleCheck.lazy calls the provider on the first get() and returns that same result on every
    // later get(), so the fragment sees one LicenseStatus for its lifetime.
    setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelper));
    setBillingProviderHelper(instance, DoubleCheck.lazy(billingProviderHelper));
    setActivityRouter(instance, activityRouter.get());
    // This second tracker.get() may give a different object from the one set in the base class,
    // depending on the provider.
    setTracker(instance, tracker.get());
    setFeedAdapterFactory(instance, feedAdapterFactory.get());
  }
  
  /**
   * Takes a Lazy, not a LicenseStatus, so the fragment must call get() on the field to reach the
   * value.
   */
  public static void setLicenseCheckHelper(SettingsSubscriptionFragment instance,
      Lazy<LicenseStatus> licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }
  
  public static void setBillingProviderHelper(SettingsSubscriptionFragment instance,
      Lazy<BillingScreenApi> billingProviderHelper) {
    instance.mBillingProviderHelper = billingProviderHelper;
  }
  
  public static void setActivityRouter(SettingsSubscriptionFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
  
  public static void setTracker(SettingsSubscriptionFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }
  
  public static void setFeedAdapterFactory(SettingsSubscriptionFragment instance,
      FeedAdapterFactory feedAdapterFactory) {
    instance.mFeedAdapterFactory = feedAdapterFactory;
  }
}
