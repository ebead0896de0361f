/*
 * Wraps FeedModule's provideFeedVariable2 as a Dagger Provider for an AbstractVariableProvider.
 * Every get() pulls a FeedVariable2 from its provider and passes it to the module. The factory
 * holds only the module and that provider, so each call repeats the whole path.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.FeedVariable2;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedVariableProviderFactory2 implements Factory<AbstractVariableProvider<?>> {
    private final FeedModule module;
    private final Provider<FeedVariable2> provider;

    public FeedVariableProviderFactory2(FeedModule module, Provider<FeedVariable2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AbstractVariableProvider<?> get() {
        return provideVariableProvider();
    }

    public AbstractVariableProvider<?> provideVariableProvider() {
        // The module call depends on the FeedVariable2 obtained just before it. A null return
        // fails with a NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(this.module.provideFeedVariable2(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedVariableProviderFactory2 create(FeedModule module, Provider<FeedVariable2> provider) {
        return new FeedVariableProviderFactory2(module, provider);
    }
}
