/*
 * Supplies the FirebaseEventLogger that LibModule.provideOptions returns, calling the module on
 * each get(). The component caches the result through DoubleCheck and feeds it to the
 * BillingEventDispatcher. A null module result becomes a NullPointerException.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.FirebaseEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirebaseEventLoggerFactory implements Factory<FirebaseEventLogger> {
  private final LibModule module;

  public ProvideFirebaseEventLoggerFactory(LibModule module) {  
    this.module = module;
  }

  @Override
  public FirebaseEventLogger get() {  
    return provideOptions();
  }

  public FirebaseEventLogger provideOptions() {
    return Preconditions.checkNotNull(
        module.provideOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideFirebaseEventLoggerFactory create(LibModule module) {  
    return new ProvideFirebaseEventLoggerFactory(module);
  }
}
