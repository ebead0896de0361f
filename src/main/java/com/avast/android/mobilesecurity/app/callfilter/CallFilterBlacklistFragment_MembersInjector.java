/*
 * Sets the dependencies of the blacklist fragment from Dagger providers. injectMembers casts its
 * argument and delegates to injectFields, which first sets the base-fragment context, tracker and
 * analytics through BaseFragmentMembersInjector, then the fragment's own DAO, contacts helper,
 * bus, controller, settings and notification center. Each static inject method writes a single
 * field, so one dependency can be set without the rest.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CallFilterBlacklistFragment_MembersInjector implements MembersInjector {
  private Provider<BlackListDao> blackListDao;

  private Provider<ContactsHelper> contactsHelper;

  private Provider<EventBus> bus;

  private Provider<CallBlockingController> callBlockingController;

  private Provider<AppSettings> settings;

  private Provider<NotificationCenter> notificationManager;

  private Provider<Context> context;

  private Provider<Tracker> baseDependencies;

  private Provider<FirebaseAnalytics> analytics;

  public CallFilterBlacklistFragment_MembersInjector(
      Provider<BlackListDao> blackListDao,
      Provider<ContactsHelper> contactsHelper,
      Provider<EventBus> bus,
      Provider<CallBlockingController> callBlockingController,
      Provider<AppSettings> settings,
      Provider<NotificationCenter> notificationManager,
      Provider<Context> context,
      Provider<Tracker> baseDependencies,
      Provider<FirebaseAnalytics> analytics) {
    this.blackListDao = blackListDao;
    this.contactsHelper = contactsHelper;
    this.bus = bus;
    this.callBlockingController = callBlockingController;
    this.settings = settings;
    this.notificationManager = notificationManager;
    this.context = context;
    this.baseDependencies = baseDependencies;
    this.analytics = analytics;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a CallFilterBlacklistFragment fails here with a ClassCastException.
    injectFields((CallFilterBlacklistFragment) instance);
  }

  public void injectFields(CallFilterBlacklistFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, baseDependencies.get());
    // Analytics is wrapped in a Lazy, so its provider is called on first use and the value is then
    // reused, rather than fetched during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    // Each get() asks its provider for an instance at the moment the fragment is injected.
    injectBlackListDao(instance, blackListDao.get());
    injectContactsHelper(instance, contactsHelper.get());
    injectBus(instance, bus.get());
    injectCallBlockingController(instance, callBlockingController.get());
    injectSettings(instance, settings.get());
    injectNotificationManager(instance, notificationManager.get());
  }

  /**
   * Writes the fragment's field directly, so that field must be visible within this package.
   */
  public static void injectBlackListDao(CallFilterBlacklistFragment instance, BlackListDao dao) {
    instance.mBlackListDao = dao;
  }

  public static void injectContactsHelper(CallFilterBlacklistFragment instance,
      ContactsHelper helper) {
    instance.mContactsHelper = helper;
  }

  public static void injectBus(CallFilterBlacklistFragment instance, EventBus b) {
    instance.mBus = b;
  }

  public static void injectCallBlockingController(CallFilterBlacklistFragment instance,
      CallBlockingController controller) {
    instance.mCallBlockingController = controller;
  }

  public static void injectSettings(CallFilterBlacklistFragment instance, AppSettings s) {
    instance.mSettings = s;
  }

  public static void injectNotificationManager(CallFilterBlacklistFragment instance,
      NotificationCenter manager) {
    instance.mNotificationManager = manager;
  }
}
