/*
 * Supplies the Atq card variable provider to the set of AbstractVariableProviders. Each get()
 * takes an AtqVariableProvider from its provider and passes it through
 * FeedModule.provideAtqVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.AtqVariableProvider;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideAtqVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule module;

  private final Provider<AtqVariableProvider> abstractVariableProvider;

  public FeedModule_ProvideAtqVariableProviderFactory(FeedModule module,
      Provider<AtqVariableProvider> abstractVariableProvider) {
    this.module = module;
    this.abstractVariableProvider = abstractVariableProvider;
  }

  @Override
  public AbstractVariableProvider<?> get() {
    return provide();
  }

  public AbstractVariableProvider<?> provide() {
    // Preconditions.checkNotNull rejects a null from the module method with the given message;
    // nothing is cached, so each call resolves the provider again.
    return Preconditions.checkNotNull(module.provideAtqVariable(abstractVariableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideAtqVariableProviderFactory create(FeedModule module,
      Provider<AtqVariableProvider> abstractVariableProvider) {
    // Only stores its arguments, so nothing is resolved until get() is called.
    return new FeedModule_ProvideAtqVariableProviderFactory(module, abstractVariableProvider);
  }
}
