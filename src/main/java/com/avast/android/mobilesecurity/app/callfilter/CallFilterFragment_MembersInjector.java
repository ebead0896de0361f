/*
 * Fills every dependency field of the call filter fragment through Dagger's MembersInjector.
 * injectFragment first sets the base fragment's context, tracker and lazy analytics through
 * BaseFragmentMembersInjector. It then sets the fragment's own fields, which include DAOs for the
 * blacklist and block history, the call blocking controller, contacts, settings, licence status
 * and purchase launching. Each value comes from its own Provider, and the static setters write the
 * fragment's fields directly.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CallFilterFragment_MembersInjector
    implements MembersInjector {
  private Provider<Context> contextProvider;
  private Provider<EventBus> busProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<FirebaseAnalytics> analyticsProvider;
  private Provider<BlackListDao> blackListDaoProvider;
  private Provider<BlockHistoryDao> blockHistoryDaoProvider;
  private Provider<CallBlockingController> callBlockingControllerProvider;
  private Provider<ContactsHelper> contactsHelperProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<LicenseStatus> licenseCheckHelperProvider;
  private Provider<PurchaseLauncher> iabHandlerProvider;

  public CallFilterFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<BlackListDao> blackListDaoProvider,
      Provider<BlockHistoryDao> blockHistoryDaoProvider,
      Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<ContactsHelper> contactsHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.blackListDaoProvider = blackListDaoProvider;
    this.blockHistoryDaoProvider = blockHistoryDaoProvider;
    this.callBlockingControllerProvider = callBlockingControllerProvider;
    this.contactsHelperProvider = contactsHelperProvider;
    this.settingsProvider = settingsProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any object that is not a CallFilterFragment throws ClassCastException.
    injectFragment((CallFilterFragment) instance);
    
  }

  public void injectFragment(CallFilterFragment instance) {
      // Base-class fields are set before the fragment's own fields.
      com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
      com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
      // DoubleCheck.lazy wraps the provider, so FirebaseAnalytics is requested only on first use
      // and that same Lazy returns the cached value afterwards.
      com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    // Context and Tracker are requested from their providers a second time, for the fragment's own
    // fields. Whether the same objects come back depends on those providers.
    setContext(instance, contextProvider.get());
    setBus(instance, busProvider.get());
    setBlackListDao(instance, blackListDaoProvider.get());
    setBlockHistoryDao(instance, blockHistoryDaoProvider.get());
    setCallBlockingController(instance, callBlockingControllerProvider.get());
    setContactsHelper(instance, contactsHelperProvider.get());
    // The LicenseStatus value goes into the field named mLicenseCheckHelper, and the
    // PurchaseLauncher below goes into mIabHandler.
    setLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    setSettings(instance, settingsProvider.get());
    setTracker(instance, trackerProvider.get());
    setIabHandler(instance, iabHandlerProvider.get());
  }

  /**
   * Each setter stores its value with no checks, so a null from a provider is stored as it is.
   */
  public static void setContext(
      CallFilterFragment instance, Context mContext) {
      instance.mContext = mContext;
  }

  public static void setBus(
      CallFilterFragment instance, EventBus mBus) {
      instance.mBus = mBus;
  }

  public static void setBlackListDao(
      CallFilterFragment instance, BlackListDao mBlackListDao) {
      instance.mBlackListDao = mBlackListDao;
  }

  public static void setBlockHistoryDao(
      CallFilterFragment instance, BlockHistoryDao mBlockHistoryDao) {
      instance.mBlockHistoryDao = mBlockHistoryDao;
  }

  public static void setCallBlockingController(
      CallFilterFragment instance, CallBlockingController mCallBlockingController) {
      instance.mCallBlockingController = mCallBlockingController;
  }

  public static void setContactsHelper(
      CallFilterFragment instance, ContactsHelper mContactsHelper) {
      instance.mContactsHelper = mContactsHelper;
  }

  public static void setLicenseCheckHelper(
      CallFilterFragment instance, LicenseStatus mLicenseCheckHelper) {
      instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setSettings(
      CallFilterFragment instance, AppSettings mSettings) {
      instance.mSettings = mSettings;
  }

  public static void setTracker(
      CallFilterFragment instance, Tracker mTracker) {
      instance.mTracker = mTracker;
  }

  public static void setIabHandler(
      CallFilterFragment instance, PurchaseLauncher mIabHandler) {
      instance.mIabHandler = mIabHandler;
  }
  
}
