/*
 * Supplies an EventStore from StorageModule, which takes no inputs. The component wraps this
 * factory in DoubleCheck, so only the first get() builds one.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.storage.EventStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventStoreFactory implements Factory<EventStore> {  
  private final StorageModule module;

  public EventStoreFactory(StorageModule module) {  

    assert module != null;
    this.module = module;
  }

  @Override
  public EventStore get() {  
    return provideEventStore();
  }

  public EventStore provideEventStore() {  
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideEventStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventStore> create(StorageModule module) {  
    return new EventStoreFactory(module);
  }
}
