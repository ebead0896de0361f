package com.avast.android.mobilesecurity.lock;

import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LockChecker: a new checker on every get(), over the settings of the provider.
 */
public final class LockCheckerFactory implements Factory<LockChecker> {
  private final Provider<AppSettings> settingsProvider;

  public LockCheckerFactory(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LockChecker get() {
    return new LockChecker(settingsProvider.get());
  }

  public static LockCheckerFactory create(Provider<AppSettings> settingsProvider) {
    return new LockCheckerFactory(settingsProvider);
  }
}
