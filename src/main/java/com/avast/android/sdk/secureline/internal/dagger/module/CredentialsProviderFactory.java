/*
 * Carries out CredentialsModule's CredentialsProvider binding: get() resolves the Credentials at
 * once, passes the session Provider on without calling it and checks the module's result for null.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.Credentials;
import com.obvivik.tablet.billing.CredentialsProvider;
import com.obvivik.tablet.billing.CredentialsSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsProviderFactory implements Factory<CredentialsProvider> {
  private final CredentialsModule module;

  private final Provider<Credentials> credentialsProvider;

  /**
   * Kept unresolved and handed to CredentialsProvider as is, so that provider decides when
   * sessions are made.
   */
  private final Provider<CredentialsSession> sessionProvider;

  public CredentialsProviderFactory(
      CredentialsModule module,
      Provider<Credentials> credentialsProvider,
      Provider<CredentialsSession> sessionProvider) {
    assert module != null;
    this.module = module;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CredentialsProvider get() {
    // Because sessionProvider is passed rather than its get(), building CredentialsProvider makes
    // no CredentialsSession and touches BackendService only when the provider later asks for a
    // session.
    return Preconditions.checkNotNull(
        module.provideCredentialsProvider(credentialsProvider.get(), sessionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CredentialsProvider> create(
      CredentialsModule module,
      Provider<Credentials> credentialsProvider,
      Provider<CredentialsSession> sessionProvider) {
    return new CredentialsProviderFactory(module, credentialsProvider, sessionProvider);
  }
}
