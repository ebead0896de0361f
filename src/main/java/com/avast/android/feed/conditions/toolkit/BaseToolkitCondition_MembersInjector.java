/*
 * Dagger members injector for BaseToolkitCondition. It holds one Provider per dependency, and on
 * injectMembers it takes a value from each and writes it into the instance's fields. The
 * ValuesProvider field is set through AbstractCardCondition_MembersInjector. The toolkit provider
 * field is set by this class's own static helper.
 */
package com.avast.android.feed.conditions.toolkit;

import com.avast.android.feed.ToolkitValuesProvider;
import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.conditions.AbstractCardCondition_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolkitCondition_MembersInjector
    implements MembersInjector<BaseToolkitCondition> {
  private final Provider<ValuesProvider> valuesProvider;

  private final Provider<ToolkitValuesProvider> toolkitValuesProvider;

  public BaseToolkitCondition_MembersInjector(
      Provider<ValuesProvider> valuesProvider,
      Provider<ToolkitValuesProvider> toolkitValuesProvider) {
    this.valuesProvider = valuesProvider;
    this.toolkitValuesProvider = toolkitValuesProvider;
  }

  public static MembersInjector<BaseToolkitCondition> create(
      Provider<ValuesProvider> valuesProvider,
      Provider<ToolkitValuesProvider> toolkitValuesProvider) {
    return new BaseToolkitCondition_MembersInjector(valuesProvider, toolkitValuesProvider);
  }

  @Override
  public void injectMembers(BaseToolkitCondition instance) {
    // The inherited field is injected before the subclass field, following Dagger's order of base
    // class members first.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProvider.get());
    injectMToolkitValuesProvider(instance, toolkitValuesProvider.get());
  }

  /**
   * Static, so the field can be set without a MembersInjector instance. The value, null included,
   * is written as given.
   */
  public static void injectMToolkitValuesProvider(
      BaseToolkitCondition instance, ToolkitValuesProvider mToolkitValuesProvider) {
    instance.mToolkitValuesProvider = mToolkitValuesProvider;
  }
}
