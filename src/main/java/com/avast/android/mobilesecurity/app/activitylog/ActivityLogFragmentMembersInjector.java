/*
 * Fills the fragment's injected fields from Dagger providers. The base-fragment members (context,
 * tracker and analytics) are set first through BaseFragmentMembersInjector, then the five fields
 * this fragment declares. Each static inject method assigns one field only, so they can also be
 * called one at a time.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.content.Context;

import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityLogFragmentMembersInjector implements MembersInjector<ActivityLogFragment> {
  private Provider<ActivityLogEntryDao> mActivityLogEntryDaoProvider;

  private Provider<ActivityLogHelper> mActivityLogHelperProvider;

  private Provider<EventBus> mBusProvider;

  private Provider<CallBlockingController> mCallBlockingControllerProvider;

  private Provider<ContactsHelper> mContactsHelperProvider;

  private Provider<Context> mContextProvider;

  private Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private Provider<Tracker> mTrackerProvider;

  public ActivityLogFragmentMembersInjector(
      Provider<ActivityLogEntryDao> mActivityLogEntryDaoProvider,
      Provider<ActivityLogHelper> mActivityLogHelperProvider,
      Provider<EventBus> mBusProvider,
      Provider<CallBlockingController> mCallBlockingControllerProvider,
      Provider<ContactsHelper> mContactsHelperProvider,
      Provider<Context> mContextProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<Tracker> mTrackerProvider) {
    this.mActivityLogEntryDaoProvider = mActivityLogEntryDaoProvider;
    this.mActivityLogHelperProvider = mActivityLogHelperProvider;
    this.mBusProvider = mBusProvider;
    this.mCallBlockingControllerProvider = mCallBlockingControllerProvider;
    this.mContactsHelperProvider = mContactsHelperProvider;
    this.mContextProvider = mContextProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mTrackerProvider = mTrackerProvider;
  }

  @Override
  public void injectMembers(ActivityLogFragment instance) {
    // Delegates so that the MembersInjector entry point and direct callers share the same
    // sequence.
    injectFragment(instance);
  }

  public void injectFragment(ActivityLogFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, mContextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, mTrackerProvider.get());
    // DoubleCheck.lazy wraps the provider, so the analytics instance is obtained only when first
    // requested and then reused, not created during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(mFirebaseAnalyticsProvider));
    // Each get() resolves its provider at injection time; whether it returns a shared or a new
    // instance depends on that provider's scope.
    injectActivityLogEntryDao(instance, mActivityLogEntryDaoProvider.get());
    injectActivityLogHelper(instance, mActivityLogHelperProvider.get());
    injectBus(instance, mBusProvider.get());
    injectCallBlockingController(instance, mCallBlockingControllerProvider.get());
    injectContactsHelper(instance, mContactsHelperProvider.get());
  }

  public static void injectActivityLogEntryDao(ActivityLogFragment instance,
      ActivityLogEntryDao mActivityLogEntryDao) {
    // Writes the fragment's package-private field directly, which works because this class is in
    // the fragment's package.
    instance.mActivityLogEntryDao = mActivityLogEntryDao;
  }

  public static void injectActivityLogHelper(ActivityLogFragment instance,
      ActivityLogHelper mActivityLogHelper) {
    instance.mActivityLogHelper = mActivityLogHelper;
  }

  public static void injectBus(ActivityLogFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectCallBlockingController(ActivityLogFragment instance,
      CallBlockingController mCallBlockingController) {
    instance.mCallBlockingController = mCallBlockingController;
  }

  public static void injectContactsHelper(ActivityLogFragment instance,
      ContactsHelper mContactsHelper) {
    instance.mContactsHelper = mContactsHelper;
  }
}
