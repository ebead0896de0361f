/*
 * Dagger MembersInjector for AnyVpnConnectedCondition that sets two fields from their Providers:
 * the values provider inherited from AbstractCardCondition, and the params component holder. The
 * condition's constructor calls inject and reads mParamsComponentHolder right afterwards. Both
 * fields must therefore be set within injectMembers, before the constructor continues.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnyVpnConnectedCondition_MembersInjector implements MembersInjector<AnyVpnConnectedCondition> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<ParamsComponentHolder> paramsComponentHolderProvider;

  public AnyVpnConnectedCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
  }

  public static MembersInjector<AnyVpnConnectedCondition> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<ParamsComponentHolder> paramsComponentHolderProvider) {
    return new AnyVpnConnectedCondition_MembersInjector(valuesProviderProvider, paramsComponentHolderProvider);
  }

  @Override
  public void injectMembers(AnyVpnConnectedCondition instance) {
    // The superclass field is filled through the base class injector's static helper first, then
    // this class's own field, so one call covers the whole hierarchy.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMParamsComponentHolder(instance, paramsComponentHolderProvider.get());
  }

  /**
   * Writes the package-private field directly. Each call takes a new value passed by the caller
   * and overwrites the previous one.
   */
  public static void injectMParamsComponentHolder(AnyVpnConnectedCondition instance,
      ParamsComponentHolder mParamsComponentHolder) {
    instance.mParamsComponentHolder = mParamsComponentHolder;
  }
}
