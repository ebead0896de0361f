/*
 * Builds a CommandQueueManager on each request by reading five providers and handing their values
 * to CommandModule.provideCommandQueueManager. The constructor fixes the module and providers, and
 * get and getCommandQueueManager are the untyped and typed ways to run the same construction.
 * Nothing is cached, so callers wanting a single manager must keep the first one.
 */
package com.avast.android.sdk.antitheft.internal.command.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.CompletionListener;
import com.obvivik.tablet.billing.ConfigStorage;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueue;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueManager;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandQueueManagerFactory implements Factory {
  private final CommandModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ConfigStorage> configStorageProvider;
  private final Provider<CommandQueue> commandQueueProvider;
  private final Provider<CommandScheduler> commandSchedulerProvider;
  private final Provider<CompletionListener> completionListenerProvider;

  /**
   * Arguments are stored as final fields, so the sources of every dependency are fixed for the
   * factory's lifetime.
   */
  public CommandQueueManagerFactory(CommandModule module, Provider<Context> contextProvider, Provider<ConfigStorage> configStorageProvider, Provider<CommandQueue> commandQueueProvider, Provider<CommandScheduler> commandSchedulerProvider, Provider<CompletionListener> completionListenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configStorageProvider = configStorageProvider;
    this.commandQueueProvider = commandQueueProvider;
    this.commandSchedulerProvider = commandSchedulerProvider;
    this.completionListenerProvider = completionListenerProvider;
  }

  @Override
  public Object get() {
    return getCommandQueueManager();
  }

  public CommandQueueManager getCommandQueueManager() {
    // Providers are read left to right, from context through the completion listener. If
    // commandQueueProvider is a ServiceCommandQueueFactory, this call also runs
    // provideCommandQueue and creates a new queue each time. A null result from the module causes
    // checkNotNull to throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCommandQueueManager(contextProvider.get(), configStorageProvider.get(), commandQueueProvider.get(), commandSchedulerProvider.get(), completionListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor and takes the arguments in the same order. Swapping two providers of
   * the same type would compile but wire the wrong values.
   */
  public static CommandQueueManagerFactory create(CommandModule module, Provider<Context> contextProvider, Provider<ConfigStorage> configStorageProvider, Provider<CommandQueue> commandQueueProvider, Provider<CommandScheduler> commandSchedulerProvider, Provider<CompletionListener> completionListenerProvider) {
    return new CommandQueueManagerFactory(module, contextProvider, configStorageProvider, commandQueueProvider, commandSchedulerProvider, completionListenerProvider);
  }
}
