/*
 * Carries out BackendModule's ControllerApi binding: it keeps the module and a Provider for each
 * input, and on get() pulls the current Context, address and Settings, calls the module and
 * rejects a null result. It caches nothing, so any single-instance rule must come from whatever
 * wraps this factory.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.Settings;
import com.avast.android.sdk.secureline.internal.api.ControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerApiFactory implements Factory<ControllerApi> {
  private final BackendModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> addressProvider;

  private final Provider<Settings> settingsProvider;

  public ControllerApiFactory(
      BackendModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<Settings> settingsProvider) {
    // These asserts run only when assertions are enabled in the JVM; otherwise a null input shows
    // up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ControllerApi get() {
    return Preconditions.checkNotNull(
        module.provideControllerApi(contextProvider.get(), addressProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControllerApi> create(
      BackendModule module,
      Provider<Context> contextProvider,
      Provider<String> addressProvider,
      Provider<Settings> settingsProvider) {
    return new ControllerApiFactory(module, contextProvider, addressProvider, settingsProvider);
  }
}
