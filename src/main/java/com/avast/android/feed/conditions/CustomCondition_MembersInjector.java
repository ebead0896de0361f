/*
 * Dagger MembersInjector for CustomCondition that sets the inherited values provider and the
 * custom parameters holder from their Providers. The condition's constructor does no further work
 * after inject. The holder is first used when evaluate reads the device value, and it must have
 * been injected by then.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.CustomParametersHolder;
import com.avast.android.feed.ValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCondition_MembersInjector implements MembersInjector<CustomCondition> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<CustomParametersHolder> customParametersHolderProvider;

  public CustomCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<CustomParametersHolder> customParametersHolderProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.customParametersHolderProvider = customParametersHolderProvider;
  }

  public static MembersInjector<CustomCondition> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<CustomParametersHolder> customParametersHolderProvider) {
    return new CustomCondition_MembersInjector(valuesProviderProvider, customParametersHolderProvider);
  }

  @Override
  public void injectMembers(CustomCondition instance) {
    // Fills the AbstractCardCondition field through that class's static helper, then the field
    // declared here, calling get() once on each Provider.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMCustomParametersHolder(instance, customParametersHolderProvider.get());
  }

  /**
   * Writes the protected field directly from the same package. Each call replaces any earlier
   * value.
   */
  public static void injectMCustomParametersHolder(CustomCondition instance,
      CustomParametersHolder mCustomParametersHolder) {
    instance.mCustomParametersHolder = mCustomParametersHolder;
  }
}
