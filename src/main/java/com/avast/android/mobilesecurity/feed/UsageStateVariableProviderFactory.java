/*
 * Exposes the usage-state feed variable to injection by passing the UsageStateVariableSource from
 * its provider to FeedModule.provideUsageStateVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.UsageStateVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsageStateVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<UsageStateVariableSource> usageStateSourceProvider;

  public UsageStateVariableProviderFactory(FeedModule feedModule, Provider<UsageStateVariableSource> usageStateSourceProvider) {
    this.feedModule = feedModule;
    this.usageStateSourceProvider = usageStateSourceProvider;
  }

  /**
   * The provider is asked for the source on each call, so this factory never holds a source
   * itself. A null from the module method is rejected with a NullPointerException that carries the
   * fixed message.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideUsageStateVariable(usageStateSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UsageStateVariableProviderFactory create(FeedModule feedModule,
      Provider<UsageStateVariableSource> usageStateSourceProvider) {
    return new UsageStateVariableProviderFactory(feedModule, usageStateSourceProvider);
  }
}
