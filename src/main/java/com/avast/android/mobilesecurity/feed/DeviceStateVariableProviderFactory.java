/*
 * Supplies the device-state card variable for injection. The module and the source provider are
 * fixed at construction, and every get() passes a freshly obtained DeviceStateVariableSource to
 * FeedModule.provideDeviceStateVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.DeviceStateVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceStateVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<DeviceStateVariableSource> deviceStateSourceProvider;

  public DeviceStateVariableProviderFactory(FeedModule feedModule, Provider<DeviceStateVariableSource> deviceStateSourceProvider) {
    this.feedModule = feedModule;
    this.deviceStateSourceProvider = deviceStateSourceProvider;
  }

  /**
   * A null result never escapes, because Preconditions.checkNotNull throws a NullPointerException
   * with the given message. The module method must therefore always return a provider.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideDeviceStateVariable(deviceStateSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceStateVariableProviderFactory create(FeedModule feedModule,
      Provider<DeviceStateVariableSource> deviceStateSourceProvider) {
    return new DeviceStateVariableProviderFactory(feedModule, deviceStateSourceProvider);
  }
}
