/*
 * A factory creates a new ConnectivityChangeReceiver on every get() call, resolving the
 * connectivity manager, the wifi manager and the event bus from their providers. The receiver's
 * constructor reads network state at once, so each instance starts from a snapshot taken when
 * get() is called.
 */
package com.avast.android.mobilesecurity.receiver;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityChangeReceiverFactory implements Factory<ConnectivityChangeReceiver> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<EventBus> busProvider;

  public ConnectivityChangeReceiverFactory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<EventBus> busProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ConnectivityChangeReceiver get() {
    // All three providers are resolved eagerly here, because the receiver's constructor uses both
    // managers straight away.
    return new ConnectivityChangeReceiver(connectivityManagerProvider.get(), wifiManagerProvider.get(), busProvider.get());  }

  /**
   * Static creation entry point that just wraps the three providers.
   */
  public static ConnectivityChangeReceiverFactory create(Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<EventBus> busProvider) {
    return new ConnectivityChangeReceiverFactory(connectivityManagerProvider, wifiManagerProvider, busProvider);
  }
}
