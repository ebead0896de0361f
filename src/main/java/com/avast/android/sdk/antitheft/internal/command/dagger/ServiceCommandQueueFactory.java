/*
 * Builds a CommandQueue on each request. It pulls a Context, a service class and a ConfigStorage
 * from their providers, passes them to CommandModule.provideCommandQueue and rejects a null
 * result. The static create method is a shorthand for the constructor.
 */
package com.avast.android.sdk.antitheft.internal.command.dagger;

import android.app.Service;
import android.content.Context;

import com.obvivik.tablet.billing.ConfigStorage;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceCommandQueueFactory implements Factory {
  private final CommandModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Class<? extends Service>> serviceClassProvider;
  private final Provider<ConfigStorage> configStorageProvider;

  public ServiceCommandQueueFactory(CommandModule module, Provider<Context> contextProvider, Provider<Class<? extends Service>> serviceClassProvider, Provider<ConfigStorage> configStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceClassProvider = serviceClassProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public Object get() {
    return getCommandQueue();
  }

  public CommandQueue getCommandQueue() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    // provideCommandQueue as shown always returns a new object.
    return Preconditions.checkNotNull(
        module.provideCommandQueue(contextProvider.get(), serviceClassProvider.get(), configStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the provider arguments are stored unchanged.
   */
  public static ServiceCommandQueueFactory create(CommandModule module, Provider<Context> contextProvider, Provider<Class<? extends Service>> serviceClassProvider, Provider<ConfigStorage> configStorageProvider) {
    return new ServiceCommandQueueFactory(module, contextProvider, serviceClassProvider, configStorageProvider);
  }
}
