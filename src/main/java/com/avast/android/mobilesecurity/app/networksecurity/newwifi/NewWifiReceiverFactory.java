/*
 * Dagger factory that builds a NewWifiReceiver from a Context provider and an EventBus provider.
 * get() and newReceiver() both build a fresh receiver on every call, asking each provider again.
 * Any single-instance scoping has to be applied around this factory.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewWifiReceiverFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public NewWifiReceiverFactory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return newReceiver();
  }

  /**
   * Both providers are asked in argument order, context first, each time a receiver is built.
   */
  public NewWifiReceiver newReceiver() {
    return new NewWifiReceiver(
        contextProvider.get(), eventBusProvider.get());
  }

  public static NewWifiReceiverFactory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new NewWifiReceiverFactory(contextProvider, eventBusProvider);
  }
}
