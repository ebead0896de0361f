/*
 * Dagger factory for SdkConfigHolder. Each get() creates a new holder through the module, so
 * sharing a single config depends on a scoping wrapper.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import com.obvivik.tablet.billing.SdkConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModuleSdkConfigFactory implements Factory {
  private final BillingModule module;

  public BillingModuleSdkConfigFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSdkConfig();
  }

  public SdkConfigHolder provideSdkConfig() {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSdkConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModuleSdkConfigFactory create(BillingModule module) {
    return new BillingModuleSdkConfigFactory(module);
  }
}
