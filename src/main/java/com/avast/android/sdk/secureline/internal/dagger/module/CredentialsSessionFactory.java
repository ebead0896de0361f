/*
 * Carries out CredentialsModule's CredentialsSession binding: get() fetches a BackendService and
 * the Credentials, builds a session through the module and rejects a null result. The binding is
 * unscoped and nothing is cached, so each call yields a new session.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.Credentials;
import com.obvivik.tablet.billing.CredentialsSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsSessionFactory implements Factory<CredentialsSession> {
  private final CredentialsModule module;

  private final Provider<BackendService> backendServiceProvider;

  private final Provider<Credentials> credentialsProvider;

  public CredentialsSessionFactory(
      CredentialsModule module,
      Provider<BackendService> backendServiceProvider,
      Provider<Credentials> credentialsProvider) {
    assert module != null;
    this.module = module;
    assert backendServiceProvider != null;
    this.backendServiceProvider = backendServiceProvider;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public CredentialsSession get() {
    // BackendService is resolved before Credentials, following the argument order.
    return Preconditions.checkNotNull(
        module.provideCredentialsSession(backendServiceProvider.get(), credentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CredentialsSession> create(
      CredentialsModule module,
      Provider<BackendService> backendServiceProvider,
      Provider<Credentials> credentialsProvider) {
    return new CredentialsSessionFactory(module, backendServiceProvider, credentialsProvider);
  }
}
