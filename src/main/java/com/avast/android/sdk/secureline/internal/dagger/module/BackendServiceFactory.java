/*
 * Carries out BackendModule's BackendService binding: it keeps the module and a Provider for each
 * of the five inputs. Each get() fetches the session, store, info and keys at once, while the
 * ControllerApi provider is wrapped in a Lazy. The module's result is checked for null before it
 * is returned, and no instance is cached here.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.BackendInfo;
import com.obvivik.tablet.billing.BackendKeys;
import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.BackendStore;
import com.obvivik.tablet.billing.Session;
import com.avast.android.sdk.secureline.internal.api.ControllerApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServiceFactory implements Factory<BackendService> {
  private final BackendModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<ControllerApi> controllerApiProvider;

  private final Provider<BackendStore> storeProvider;

  private final Provider<BackendInfo> infoProvider;

  private final Provider<BackendKeys> keysProvider;

  public BackendServiceFactory(
      BackendModule module,
      Provider<Session> sessionProvider,
      Provider<ControllerApi> controllerApiProvider,
      Provider<BackendStore> storeProvider,
      Provider<BackendInfo> infoProvider,
      Provider<BackendKeys> keysProvider) {
    // Every input must be non-null; with assertions off, nothing checks this here.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert controllerApiProvider != null;
    this.controllerApiProvider = controllerApiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
    assert keysProvider != null;
    this.keysProvider = keysProvider;
  }

  @Override
  public BackendService get() {
    // DoubleCheck.lazy gives a Lazy that calls controllerApiProvider.get() on its first get() and
    // returns that same object afterwards, so BackendService can be built without building the
    // API; each call here makes a new Lazy.
    return Preconditions.checkNotNull(
        module.provideBackendService(sessionProvider.get(), DoubleCheck.lazy(controllerApiProvider), storeProvider.get(), infoProvider.get(), keysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackendService> create(
      BackendModule module,
      Provider<Session> sessionProvider,
      Provider<ControllerApi> controllerApiProvider,
      Provider<BackendStore> storeProvider,
      Provider<BackendInfo> infoProvider,
      Provider<BackendKeys> keysProvider) {
    return new BackendServiceFactory(module, sessionProvider, controllerApiProvider, storeProvider, infoProvider, keysProvider);
  }
}
