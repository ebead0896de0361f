/*
 * Dagger factory that builds a DeviceInfoProvider from the Context provider. With no caching here,
 * each get() creates a separate DeviceInfoProvider instance.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendModuleContextHolderFactory implements Factory {
  private final BackendModule module;
  private final Provider<Context> contextProvider;

  public BackendModuleContextHolderFactory(BackendModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Returns Object under the raw Factory type; callers cast to DeviceInfoProvider.
    return provideContextHolder();
  }

  public DeviceInfoProvider provideContextHolder() {
    // Throws with the fixed message if the module yields null.
    return Preconditions.checkNotNull(
        module.provideContextHolder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleContextHolderFactory create(BackendModule module,
      Provider<Context> contextProvider) {
    return new BackendModuleContextHolderFactory(module, contextProvider);
  }
}
