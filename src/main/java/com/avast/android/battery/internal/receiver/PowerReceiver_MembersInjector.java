/*
 * Fills PowerReceiver's mConfigProvider and then mBus from the two stored providers on each
 * injectMembers call. The constructor asserts only run when assertions are enabled. A null target
 * throws NullPointerException before any assignment.
 */
package com.avast.android.battery.internal.receiver;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.battery.internal.config.ConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerReceiver_MembersInjector implements MembersInjector<PowerReceiver> {
  private final Provider<ConfigProvider> configProvider;
  private final Provider<EventBus> busProvider;

  public PowerReceiver_MembersInjector(Provider<ConfigProvider> configProvider, Provider<EventBus> busProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PowerReceiver> create(Provider<ConfigProvider> configProvider, Provider<EventBus> busProvider) {
     return new PowerReceiver_MembersInjector(configProvider, busProvider);
  }

  @Override
  public void injectMembers(PowerReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigProvider = configProvider.get();
    instance.mBus = busProvider.get();
  }
}
