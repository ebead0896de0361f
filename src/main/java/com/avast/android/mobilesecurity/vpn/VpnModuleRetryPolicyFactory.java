/*
 * Dagger factory that resolves a DefaultRetryPolicy and passes it through
 * VpnModule.provideRetryPolicy to supply the RetryPolicy binding.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.DefaultRetryPolicy;
import com.obvivik.tablet.billing.RetryPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnModuleRetryPolicyFactory implements Factory {
  private final VpnModule module;

  private final Provider<DefaultRetryPolicy> sourceProvider;

  public VpnModuleRetryPolicyFactory(VpnModule module,
      Provider<DefaultRetryPolicy> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public Object get() {
    return provide();
  }

  public RetryPolicy provide() {
    // checkNotNull throws with this message if the module returns null, because the provides
    // method is not marked @Nullable. The module shown returns its argument unchanged.
    return Preconditions.checkNotNull(module.provideRetryPolicy(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VpnModuleRetryPolicyFactory create(VpnModule module,
      Provider<DefaultRetryPolicy> sourceProvider) {
    return new VpnModuleRetryPolicyFactory(module, sourceProvider);
  }
}
