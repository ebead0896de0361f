/*
 * Turns FeedModule's provideFeedVariable4 into a Dagger Provider of an AbstractVariableProvider.
 * Each get() resolves a FeedVariable4 and passes it straight to the module. The factory itself
 * caches nothing, so each request is evaluated anew.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.FeedVariable4;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedVariableProviderFactory4 implements Factory<AbstractVariableProvider<?>> {
    private final FeedModule module;
    private final Provider<FeedVariable4> provider;

    public FeedVariableProviderFactory4(FeedModule module, Provider<FeedVariable4> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AbstractVariableProvider<?> get() {
        return provideVariableProvider();
    }

    public AbstractVariableProvider<?> provideVariableProvider() {
        // The FeedVariable4 is resolved before the module call. A null result throws a
        // NullPointerException instead of leaking to callers.
        return Preconditions.checkNotNull(this.module.provideFeedVariable4(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedVariableProviderFactory4 create(FeedModule module, Provider<FeedVariable4> provider) {
        return new FeedVariableProviderFactory4(module, provider);
    }
}
