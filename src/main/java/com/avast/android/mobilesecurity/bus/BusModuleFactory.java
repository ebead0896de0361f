/*
 * A Dagger factory that delegates to BusModule.provideBus and rejects a null bus with
 * Preconditions.checkNotNull, which throws NullPointerException.
 */
package com.avast.android.mobilesecurity.bus;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModuleFactory implements Factory<EventBus> {
  private final BusModule module;

  public BusModuleFactory(BusModule module) {
    this.module = module;
  }

  @Override public EventBus get() {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusModuleFactory create(BusModule module) {
    return new BusModuleFactory(module);
  }

  /**
   * A static variant used without a factory instance; the null check is the same as in get.
   */
  public static EventBus provideBus(BusModule instance) {
    return Preconditions.checkNotNull(instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
