/*
 * Dagger factory returning the BillingInitializer held in a final field of BillingModule. It needs
 * no providers, and each get returns that same instance after checking it is not null.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.BillingInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<BillingInitializer> {
  private final BillingModule module;

  public StorageFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public BillingInitializer get() {  
    return Preconditions.checkNotNull(
        module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(BillingModule module) {
    return new StorageFactory(module);
  }
}
