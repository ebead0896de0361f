/*
 * Bridges FeedModule's provideFeedVariable3 into Dagger's Provider contract for an
 * AbstractVariableProvider. On each get() it asks the FeedVariable3 provider for an instance and
 * hands it to the module. Nothing is stored, so repeated requests reach the module each time.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.FeedVariable3;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedVariableProviderFactory3 implements Factory<AbstractVariableProvider<?>> {
    private final FeedModule module;
    private final Provider<FeedVariable3> provider;

    public FeedVariableProviderFactory3(FeedModule module, Provider<FeedVariable3> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AbstractVariableProvider<?> get() {
        return provideVariableProvider();
    }

    public AbstractVariableProvider<?> provideVariableProvider() {
        // Dependency first, then the module. A null from provideFeedVariable3 is rejected with a
        // NullPointerException rather than returned.
        return Preconditions.checkNotNull(this.module.provideFeedVariable3(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedVariableProviderFactory3 create(FeedModule module, Provider<FeedVariable3> provider) {
        return new FeedVariableProviderFactory3(module, provider);
    }
}
