/*
 * Adapts LibModule.provideListener to the Provider interface: each get() calls the module afresh,
 * and any caching comes from the DoubleCheck wrapper the component adds. A null from the module
 * raises NullPointerException with the message below.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.OffersListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOffersListenerFactory implements Factory<OffersListener> {
  private final LibModule module;

  public ProvideOffersListenerFactory(LibModule module) {  
    this.module = module;
  }

  @Override
  public OffersListener get() {  
    return provideListener();
  }

  public OffersListener provideListener() {
    return Preconditions.checkNotNull(
        module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideOffersListenerFactory create(LibModule module) {  
    return new ProvideOffersListenerFactory(module);
  }
}
