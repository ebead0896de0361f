/*
 * Dagger factory that supplies AppLockingDao by passing the database helper from its provider to
 * AppLockingModule.provideLockedAppDao; get() delegates to that method.
 */
package com.avast.android.mobilesecurity.applocking;

import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLockDaoProviderFactory implements Factory {
  private final AppLockingModule module;

  private final Provider<AppLockingDatabaseHelper> providerProvider;

  @Override
  public Object get() {
    return provideLockedAppDao();
  }

  public AppLockDaoProviderFactory(AppLockingModule module,
      Provider<AppLockingDatabaseHelper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public AppLockingDao provideLockedAppDao() {
    // The helper is fetched and the module called on every call, without caching; a null result
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideLockedAppDao(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppLockDaoProviderFactory create(AppLockingModule module,
      Provider<AppLockingDatabaseHelper> providerProvider) {
    return new AppLockDaoProviderFactory(module, providerProvider);
  }
}
