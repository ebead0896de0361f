/*
 * A factory builds a new ScreenUnlockedReceiver on every get() call, resolving both the context
 * and the event bus right away. Reuse of a single instance depends on whoever calls get().
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenUnlockedReceiverFactory implements Factory<ScreenUnlockedReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  public ScreenUnlockedReceiverFactory(Provider<Context> contextProvider,
      Provider<EventBus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ScreenUnlockedReceiver get() {
    return new ScreenUnlockedReceiver(contextProvider.get(), busProvider.get());  }

  /**
   * Static creation entry point that just wraps both providers.
   */
  public static ScreenUnlockedReceiverFactory create(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    return new ScreenUnlockedReceiverFactory(contextProvider, busProvider);
  }
}
