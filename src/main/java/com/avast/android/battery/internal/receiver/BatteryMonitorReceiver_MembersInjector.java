/*
 * Sets BatteryMonitorReceiver's package-visible mBus and mConfigProvider from the two providers,
 * calling get on each at every injectMembers call. The constructor asserts only run when
 * assertions are enabled. A null target always throws NullPointerException before any field is
 * touched.
 */
package com.avast.android.battery.internal.receiver;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.battery.internal.config.ConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryMonitorReceiver_MembersInjector implements MembersInjector<BatteryMonitorReceiver> {
  private final Provider<EventBus> busProvider;
  private final Provider<ConfigProvider> configProvider;

  public BatteryMonitorReceiver_MembersInjector(Provider<EventBus> busProvider, Provider<ConfigProvider> configProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BatteryMonitorReceiver> create(Provider<EventBus> busProvider, Provider<ConfigProvider> configProvider) {
     return new BatteryMonitorReceiver_MembersInjector(busProvider, configProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = busProvider.get();
    instance.mConfigProvider = configProvider.get();
  }
}
