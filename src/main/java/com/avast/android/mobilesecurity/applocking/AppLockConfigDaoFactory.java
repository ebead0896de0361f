/*
 * Dagger factory that supplies LockableAppDao by passing the database helper from its provider to
 * AppLockingModule.provideLockableAppDao; get() delegates to that method.
 */
package com.avast.android.mobilesecurity.applocking;

import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLockConfigDaoFactory implements Factory {
  private final AppLockingModule module;

  private final Provider<AppLockingDatabaseHelper> providerProvider;

  @Override
  public Object get() {
    return provideLockableAppDao();
  }

  public AppLockConfigDaoFactory(AppLockingModule module,
      Provider<AppLockingDatabaseHelper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public LockableAppDao provideLockableAppDao() {
    // The helper is fetched and the module called on every call, without caching; a null result
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideLockableAppDao(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppLockConfigDaoFactory create(AppLockingModule module,
      Provider<AppLockingDatabaseHelper> providerProvider) {
    return new AppLockConfigDaoFactory(module, providerProvider);
  }
}
