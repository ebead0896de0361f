/*
 * Adapts FeedModule's provideFeedVariable to Dagger's Provider interface, so the graph can request
 * an AbstractVariableProvider on demand. Each get() resolves a FeedVariable from the injected
 * provider and calls the module again. No result is kept between calls.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.FeedVariable;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
    private final FeedModule module;
    private final Provider<FeedVariable> provider;

    public FeedVariableProviderFactory(FeedModule module, Provider<FeedVariable> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AbstractVariableProvider<?> get() {
        return provideVariableProvider();
    }

    public AbstractVariableProvider<?> provideVariableProvider() {
        // The FeedVariable is fetched before the module runs. A null from the module becomes a
        // NullPointerException here and never reaches a consumer.
        return Preconditions.checkNotNull(this.module.provideFeedVariable(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedVariableProviderFactory create(FeedModule module, Provider<FeedVariable> provider) {
        return new FeedVariableProviderFactory(module, provider);
    }
}
