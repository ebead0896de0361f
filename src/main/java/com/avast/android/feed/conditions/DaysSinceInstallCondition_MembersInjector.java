/*
 * Dagger MembersInjector for DaysSinceInstallCondition that sets the inherited values provider and
 * the params component holder from their Providers. The condition's constructor reads
 * mParamsComponentHolder right after inject to obtain the install date provider. The holder must
 * therefore be in place by the time injectMembers returns.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaysSinceInstallCondition_MembersInjector implements MembersInjector<DaysSinceInstallCondition> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<ParamsComponentHolder> paramsComponentHolderProvider;

  public DaysSinceInstallCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
  }

  public static MembersInjector<DaysSinceInstallCondition> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    return new DaysSinceInstallCondition_MembersInjector(valuesProviderProvider, paramsComponentHolderProvider);
  }

  @Override
  public void injectMembers(DaysSinceInstallCondition instance) {
    // Sets the AbstractCardCondition field through its static helper, then the holder declared in
    // this class, so both levels are filled in one call.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMParamsComponentHolder(instance, paramsComponentHolderProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to be in the conditions
   * package. Each call overwrites the previous holder.
   */
  public static void injectMParamsComponentHolder(DaysSinceInstallCondition instance,
      ParamsComponentHolder mParamsComponentHolder) {
    instance.mParamsComponentHolder = mParamsComponentHolder;
  }
}
