/*
 * Factory for the WakeLockManager over the application context.
 */
package com.avast.android.mobilesecurity.wakelock;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WakeLockManager_Factory implements Factory<WakeLockManager> {
  private final Provider<Context> contextProvider;

  public WakeLockManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WakeLockManager get() {
    return new WakeLockManager(contextProvider.get());
  }

  public static WakeLockManager_Factory create(Provider<Context> contextProvider) {
    return new WakeLockManager_Factory(contextProvider);
  }
}
