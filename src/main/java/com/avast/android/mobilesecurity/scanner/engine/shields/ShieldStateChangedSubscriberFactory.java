/*
 * Dagger factory that produces ShieldStateChangedSubscriber. Each get()
 * resolves the EventBus and the VulnerabilityScannerResultProcessor right away and builds a new
 * subscriber.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShieldStateChangedSubscriberFactory implements Factory<ShieldStateChangedSubscriber> {
  private final Provider<EventBus> busProvider;

  /**
   * Supplies the VulnerabilityScannerResultProcessor, passed as the subscriber's second
   * constructor argument.
   */
  private final Provider<VulnerabilityScannerResultProcessor> resultHolderProvider;

  public ShieldStateChangedSubscriberFactory(
      Provider<EventBus> busProvider,
      Provider<VulnerabilityScannerResultProcessor> resultHolderProvider) {  
    this.busProvider = busProvider;
    this.resultHolderProvider = resultHolderProvider;
  }

  @Override
  public ShieldStateChangedSubscriber get() {  
    // A new subscriber on every call; the argument order follows the ShieldStateChangedSubscriber
    // constructor.
    return new ShieldStateChangedSubscriber(busProvider.get(), resultHolderProvider.get());  }

  public static ShieldStateChangedSubscriberFactory create(
      Provider<EventBus> busProvider,
      Provider<VulnerabilityScannerResultProcessor> resultHolderProvider) {  
    return new ShieldStateChangedSubscriberFactory(busProvider, resultHolderProvider);  }
}
