/*
 * A factory builds a new ScreenOnOffReceiver on every get() call from a context provider and an
 * event bus provider. Because each call makes a new instance, every instance tracks its own
 * registered flag.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenOnOffReceiverFactory implements Factory<ScreenOnOffReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  public ScreenOnOffReceiverFactory(Provider<Context> contextProvider,
      Provider<EventBus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ScreenOnOffReceiver get() {
    return new ScreenOnOffReceiver(contextProvider.get(), busProvider.get());  }

  /**
   * Static creation entry point that just wraps both providers.
   */
  public static ScreenOnOffReceiverFactory create(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    return new ScreenOnOffReceiverFactory(contextProvider, busProvider);
  }
}
