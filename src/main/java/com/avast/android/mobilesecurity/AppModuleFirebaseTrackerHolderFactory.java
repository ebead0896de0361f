/*
 * Dagger factory that yields the module's FirebaseTrackerHolder. Each get calls
 * provideFirebaseTrackerHolder again, so whether the same holder comes back depends on the module,
 * and a null return throws.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.FirebaseTrackerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleFirebaseTrackerHolderFactory implements Factory<FirebaseTrackerHolder> {
  private final AppModule module;

  public AppModuleFirebaseTrackerHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseTrackerHolder get() {
    return provideFirebaseTrackerHolder();
  }

  /**
   * Fails with the given message when the module returns null, since this provider is not marked
   * nullable.
   */
  public FirebaseTrackerHolder provideFirebaseTrackerHolder() {
    return Preconditions.checkNotNull(module.provideFirebaseTrackerHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleFirebaseTrackerHolderFactory create(AppModule module) {
    return new AppModuleFirebaseTrackerHolderFactory(module);
  }
}
