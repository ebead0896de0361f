/*
 * Factory for the WakeLockManager over the application context.
 */
package com.avast.android.mobilesecurity.wakelock;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WakeLock_Factory implements Factory<WakeLockManager> {
  private final Provider<Context> contextProvider;

  public WakeLock_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WakeLockManager get() {
    return new WakeLockManager(contextProvider.get());
  }

  public static WakeLock_Factory create(Provider<Context> contextProvider) {
    return new WakeLock_Factory(contextProvider);
  }
}
