/*
 * Dagger factory for AccountRecoveryHelper. All three dependencies (lock checker, settings and the
 * no-PIN notification factory) are fetched from their providers on every get(). Every get() builds
 * a new helper, since AccountRecoveryHelper carries no scope annotation.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.lock.LockChecker;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRecoveryHelperFactory implements Factory<AccountRecoveryHelper> {
  private final Provider<LockChecker> lockProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<NoPinResetAccountNotificationFactory> pinNotificationProvider;

  public AccountRecoveryHelperFactory(Provider<LockChecker> lockProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NoPinResetAccountNotificationFactory> pinNotificationProvider) {
    this.lockProvider = lockProvider;
    this.settingsProvider = settingsProvider;
    this.pinNotificationProvider = pinNotificationProvider;
  }

  @Override
  public AccountRecoveryHelper get() {
    // The argument order matches the AccountRecoveryHelper constructor.
    return new AccountRecoveryHelper(lockProvider.get(), settingsProvider.get(), pinNotificationProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AccountRecoveryHelperFactory create(Provider<LockChecker> lockProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NoPinResetAccountNotificationFactory> pinNotificationProvider) {
    return new AccountRecoveryHelperFactory(lockProvider, settingsProvider, pinNotificationProvider);
  }
}
