/*
 * Dagger MembersInjector for InstalledPackages that sets the inherited values provider and the
 * params component holder from their Providers. The constructor reads the holder right after
 * inject to obtain the installed packages provider. Both fields therefore have to be set within
 * injectMembers.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalledPackages_MembersInjector implements MembersInjector<InstalledPackages> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<ParamsComponentHolder> paramsComponentHolderProvider;

  public InstalledPackages_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
  }

  public static MembersInjector<InstalledPackages> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    return new InstalledPackages_MembersInjector(valuesProviderProvider, paramsComponentHolderProvider);
  }

  @Override
  public void injectMembers(InstalledPackages instance) {
    // Fills the AbstractCardCondition field with the base injector's static helper, then sets the
    // holder declared in InstalledPackages.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMParamsComponentHolder(instance, paramsComponentHolderProvider.get());
  }

  /**
   * Assigns the transient package-private field directly. A later call replaces the earlier
   * holder.
   */
  public static void injectMParamsComponentHolder(InstalledPackages instance,
      ParamsComponentHolder mParamsComponentHolder) {
    instance.mParamsComponentHolder = mParamsComponentHolder;
  }
}
