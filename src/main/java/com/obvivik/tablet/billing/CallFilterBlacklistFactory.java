/*
 * Dagger factory that builds a CallFilterBlacklist from four providers. The DAO and call-blocking
 * controller providers are wrapped with DoubleCheck.lazy, so each is resolved on the first get()
 * of its Lazy and that instance is then reused. AppSettings and ConsentStateProvider are fetched
 * right away inside get(). Each get() call constructs a new CallFilterBlacklist.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallFilterBlacklistFactory implements Factory<CallFilterBlacklist> {
  private final Provider<BlackListDao> blackListDaoProvider;

  private final Provider<CallBlockingController> callBlockingControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<ConsentStateProvider> gdprSettingsProvider;

  public CallFilterBlacklistFactory(
      Provider<BlackListDao> blackListDaoProvider,
      Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ConsentStateProvider> gdprSettingsProvider) {
    this.blackListDaoProvider = blackListDaoProvider;
    this.callBlockingControllerProvider = callBlockingControllerProvider;
    this.settingsProvider = settingsProvider;
    this.gdprSettingsProvider = gdprSettingsProvider;
  }

  @Override
  public CallFilterBlacklist get() {
    // The argument order must match the CallFilterBlacklist constructor: DAO, controller,
    // settings, consent.
    return new CallFilterBlacklist(DoubleCheck.lazy(blackListDaoProvider), DoubleCheck.lazy(callBlockingControllerProvider), settingsProvider.get(), gdprSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CallFilterBlacklistFactory create(
      Provider<BlackListDao> blackListDaoProvider,
      Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<ConsentStateProvider> gdprSettingsProvider) {
    return new CallFilterBlacklistFactory(blackListDaoProvider, callBlockingControllerProvider, settingsProvider, gdprSettingsProvider);
  }
}
