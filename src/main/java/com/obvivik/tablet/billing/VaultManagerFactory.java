/*
 * Dependency-injection factory that builds a new VaultManager on every get call. The context is
 * taken from its provider right away. The license provider is wrapped in a double-checked lazy, so
 * each manager fetches the license at most once and only when it first asks for it.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaultManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  public VaultManagerFactory(Provider<Context> contextProvider, Provider<LicenseStatus> subscriptionProvider) {  
    this.contextProvider = contextProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public Object get() {  
    return createVaultManager();  }

  public VaultManager createVaultManager() {  
    // DoubleCheck.lazy defers the license lookup and caches its result for this manager.
    return new VaultManager(contextProvider.get(), DoubleCheck.lazy(subscriptionProvider));  }

  public static VaultManagerFactory create(Provider<Context> contextProvider, Provider<LicenseStatus> subscriptionProvider) {  
    return new VaultManagerFactory(contextProvider, subscriptionProvider);
  }
}
