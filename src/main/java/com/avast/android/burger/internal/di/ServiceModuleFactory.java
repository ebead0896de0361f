/*
 * Adapts ServiceModule.provideScheduler() to Dagger's Factory, returning a Scheduler on each get()
 * and rejecting null. DaggerBurgerComponent wraps it in DoubleCheck so one Scheduler is shared.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.jobs.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleFactory implements Factory<Scheduler> {  
  private final ServiceModule module;

  public ServiceModuleFactory(ServiceModule module) {  

    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    return provideScheduler();
  }

  public Scheduler provideScheduler() {  
    return Preconditions.checkNotNull(module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ServiceModule module) {  
    return new ServiceModuleFactory(module);
  }
}
