/*
 * Supplies the Ats card variable provider to the set of AbstractVariableProviders. Each get()
 * takes an AtsVariableProvider from its provider and returns it through
 * FeedModule.provideAtsVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.AtsVariableProvider;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideAtsVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule module;

  private final Provider<AtsVariableProvider> abstractVariableProvider;

  public FeedModule_ProvideAtsVariableProviderFactory(FeedModule module,
      Provider<AtsVariableProvider> abstractVariableProvider) {
    this.module = module;
    this.abstractVariableProvider = abstractVariableProvider;
  }

  @Override
  public AbstractVariableProvider<?> get() {
    return provide();
  }

  public AbstractVariableProvider<?> provide() {
    // A null from the module method stops here with the given message instead of entering the set;
    // no result is kept between calls.
    return Preconditions.checkNotNull(module.provideAtsVariable(abstractVariableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideAtsVariableProviderFactory create(FeedModule module,
      Provider<AtsVariableProvider> abstractVariableProvider) {
    // Only stores its arguments; the provider is first used when get() runs.
    return new FeedModule_ProvideAtsVariableProviderFactory(module, abstractVariableProvider);
  }
}
