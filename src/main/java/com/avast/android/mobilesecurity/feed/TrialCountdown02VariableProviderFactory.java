/*
 * Produces the trial countdown variable numbered 02 by passing a TrialCountdownVariableSource to
 * FeedModule.provideTrialCountdown02Variable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialCountdown02VariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * The source type is shared with the other trial countdown factories. Which variable comes out
   * depends only on the numbered module method called in get().
   */
  private final Provider<TrialCountdownVariableSource> trialCountdownSourceProvider;

  public TrialCountdown02VariableProviderFactory(FeedModule feedModule, Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    this.feedModule = feedModule;
    this.trialCountdownSourceProvider = trialCountdownSourceProvider;
  }

  /**
   * Resolves the source anew on every call. A null result from the module throws a
   * NullPointerException with the fixed message instead of being handed to the caller.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTrialCountdown02Variable(trialCountdownSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrialCountdown02VariableProviderFactory create(FeedModule feedModule,
      Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    return new TrialCountdown02VariableProviderFactory(feedModule, trialCountdownSourceProvider);
  }
}
