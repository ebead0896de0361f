/*
 * Supplies the Ato card variable provider to the set of AbstractVariableProviders. Each get()
 * takes an AtoVariableProvider from its provider and returns it through
 * FeedModule.provideAtoVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.AtoVariableProvider;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideAtoVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule module;

  private final Provider<AtoVariableProvider> abstractVariableProvider;

  public FeedModule_ProvideAtoVariableProviderFactory(FeedModule module,
      Provider<AtoVariableProvider> abstractVariableProvider) {
    this.module = module;
    this.abstractVariableProvider = abstractVariableProvider;
  }

  @Override
  public AbstractVariableProvider<?> get() {
    return provide();
  }

  public AbstractVariableProvider<?> provide() {
    // A null result fails here with the given message rather than reaching the set; no instance is
    // kept, so every call asks the provider again.
    return Preconditions.checkNotNull(module.provideAtoVariable(abstractVariableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideAtoVariableProviderFactory create(FeedModule module,
      Provider<AtoVariableProvider> abstractVariableProvider) {
    // Only stores its arguments; the module and the provider are used once get() is called.
    return new FeedModule_ProvideAtoVariableProviderFactory(module, abstractVariableProvider);
  }
}
