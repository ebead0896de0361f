/*
 * Sets the dependencies of the blocked-calls fragment from Dagger providers. injectFields first
 * fills the base-fragment context, tracker and lazily resolved analytics, then the block history
 * DAO and settings; injectMembers casts its argument and delegates there.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CallFilterBlockedCallsFragment_MembersInjector implements MembersInjector {
  private Provider<BlockHistoryDao> blockHistoryDao;

  private Provider<AppSettings> settings;

  private Provider<Context> context;

  private Provider<Tracker> baseDependencies;

  private Provider<FirebaseAnalytics> analytics;

  public CallFilterBlockedCallsFragment_MembersInjector(
      Provider<BlockHistoryDao> blockHistoryDao,
      Provider<AppSettings> settings,
      Provider<Context> context,
      Provider<Tracker> baseDependencies,
      Provider<FirebaseAnalytics> analytics) {
    this.blockHistoryDao = blockHistoryDao;
    this.settings = settings;
    this.context = context;
    this.baseDependencies = baseDependencies;
    this.analytics = analytics;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((CallFilterBlockedCallsFragment) instance);
  }

  public void injectFields(CallFilterBlockedCallsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, baseDependencies.get());
    // DoubleCheck.lazy defers the analytics provider until first use and reuses the value
    // afterwards.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    injectBlockHistoryDao(instance, blockHistoryDao.get());
    injectSettings(instance, settings.get());
  }

  /**
   * Writes the field directly, so it can set the DAO alone without the other dependencies.
   */
  public static void injectBlockHistoryDao(CallFilterBlockedCallsFragment instance,
      BlockHistoryDao dao) {
    instance.mBlockHistoryDao = dao;
  }

  public static void injectSettings(CallFilterBlockedCallsFragment instance, AppSettings s) {
    instance.mSettings = s;
  }
}
