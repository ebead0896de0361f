/*
 * Prepares a CommandHistoryFragment by setting the base fragment dependencies, then an EventBus
 * and a HistoryEntryDao. Unlike most injectors in this package it sets no ActivityRouter.
 * injectMembers casts and delegates to injectFields, whose setters assign mBus and
 * mHistoryEntryDao directly.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CommandHistoryFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<EventBus> bus;

  private Provider<HistoryEntryDao> historyEntryDao;

  public CommandHistoryFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<EventBus> bus,
      Provider<HistoryEntryDao> historyEntryDao) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.bus = bus;
    this.historyEntryDao = historyEntryDao;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if given anything other than a CommandHistoryFragment.
    injectFields((CommandHistoryFragment) instance);
  }

  public void injectFields(CommandHistoryFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy means analytics is requested from its provider only when first used, then
    // cached. The bus and DAO are resolved right away.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setBus(instance, bus.get());
    setHistoryEntryDao(instance, historyEntryDao.get());
  }

  public static void setBus(CommandHistoryFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setHistoryEntryDao(CommandHistoryFragment instance,
      HistoryEntryDao historyEntryDao) {
    instance.mHistoryEntryDao = historyEntryDao;
  }
}
