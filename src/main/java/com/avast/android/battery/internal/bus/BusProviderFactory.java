/*
 * Adapts BusModule.provideBus to a Dagger Factory; each get() calls the module again, and a null
 * result fails with a NullPointerException carrying the given message.
 */
package com.avast.android.battery.internal.bus;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusProviderFactory implements Factory<EventBus> {
  private final BusModule module;

  @Override
  public EventBus get() {  
    return provideBus();
  }

  public BusProviderFactory(BusModule module) {  
    // The assert only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public EventBus provideBus(){  
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(BusModule module) {  
    return new BusProviderFactory(module);
  }
}
