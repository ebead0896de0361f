/*
 * Carries out BackendModule's BackendInfo binding: get() takes the current Context from its
 * Provider, hands it to the module and throws NullPointerException with a fixed message if the
 * module returns null.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendInfoFactory implements Factory<BackendInfo> {
  private final BackendModule module;

  private final Provider<Context> contextProvider;

  public BackendInfoFactory(
      BackendModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackendInfo get() {
    return Preconditions.checkNotNull(
        module.provideBackendInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory, adding nothing beyond the constructor.
   */
  public static Factory<BackendInfo> create(
      BackendModule module,
      Provider<Context> contextProvider) {
    return new BackendInfoFactory(module, contextProvider);
  }
}
