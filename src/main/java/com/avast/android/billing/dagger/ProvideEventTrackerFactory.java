/*
 * Supplies the EventTracker by calling LibModule.provideSettingsStore on every get(); the
 * component wraps this factory in DoubleCheck so the tracker is made once. A null module result
 * becomes a NullPointerException.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final LibModule module;

  public ProvideEventTrackerFactory(LibModule module) {  
    this.module = module;
  }

  @Override
  public EventTracker get() {  
    return provideSettingsStore();
  }

  public EventTracker provideSettingsStore() {
    return Preconditions.checkNotNull(
        module.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideEventTrackerFactory create(LibModule module) {  
    return new ProvideEventTrackerFactory(module);
  }
}
