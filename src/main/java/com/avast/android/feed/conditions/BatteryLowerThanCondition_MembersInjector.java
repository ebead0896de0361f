/*
 * Dagger MembersInjector for BatteryLowerThanCondition that sets the inherited values provider and
 * the params component holder, each from its own Provider. The constructor reads the holder
 * immediately after inject. injectMembers therefore has to set it before returning, or building
 * the condition would fail.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryLowerThanCondition_MembersInjector implements MembersInjector<BatteryLowerThanCondition> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<ParamsComponentHolder> paramsComponentHolderProvider;

  public BatteryLowerThanCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
  }

  public static MembersInjector<BatteryLowerThanCondition> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    return new BatteryLowerThanCondition_MembersInjector(valuesProviderProvider, paramsComponentHolderProvider);
  }

  @Override
  public void injectMembers(BatteryLowerThanCondition instance) {
    // The inherited AbstractCardCondition field goes through that class's static injector helper,
    // so it is set the same way as in the other conditions, followed by this class's own field.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMParamsComponentHolder(instance, paramsComponentHolderProvider.get());
  }

  /**
   * Assigns the transient package-private field directly. This is possible only because the
   * injector shares the package, and each call replaces any earlier holder.
   */
  public static void injectMParamsComponentHolder(BatteryLowerThanCondition instance,
      ParamsComponentHolder mParamsComponentHolder) {
    instance.mParamsComponentHolder = mParamsComponentHolder;
  }
}
