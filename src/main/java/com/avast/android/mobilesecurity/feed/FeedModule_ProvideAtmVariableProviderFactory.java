/*
 * Supplies the Atm card variable provider to the set of AbstractVariableProviders. Each get()
 * takes an AtmVariableProvider from its provider and passes it through
 * FeedModule.provideAtmVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.AtmVariableProvider;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideAtmVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule module;

  private final Provider<AtmVariableProvider> abstractVariableProvider;

  public FeedModule_ProvideAtmVariableProviderFactory(FeedModule module,
      Provider<AtmVariableProvider> abstractVariableProvider) {
    this.module = module;
    this.abstractVariableProvider = abstractVariableProvider;
  }

  @Override
  public AbstractVariableProvider<?> get() {
    return provide();
  }

  public AbstractVariableProvider<?> provide() {
    // A null from the module method fails here with the given message instead of entering the set;
    // nothing is cached, so each call asks the provider again.
    return Preconditions.checkNotNull(module.provideAtmVariable(abstractVariableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideAtmVariableProviderFactory create(FeedModule module,
      Provider<AtmVariableProvider> abstractVariableProvider) {
    // Only stores its arguments, so nothing is resolved until get() is called.
    return new FeedModule_ProvideAtmVariableProviderFactory(module, abstractVariableProvider);
  }
}
