/*
 * Produces the trial countdown variable numbered 01 by passing a TrialCountdownVariableSource to
 * FeedModule.provideTrialCountdown01Variable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialCountdown01VariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * All six trial countdown factories take this same source type. The number in the module method
   * called by get() is the only thing that selects the variable.
   */
  private final Provider<TrialCountdownVariableSource> trialCountdownSourceProvider;

  public TrialCountdown01VariableProviderFactory(FeedModule feedModule, Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    this.feedModule = feedModule;
    this.trialCountdownSourceProvider = trialCountdownSourceProvider;
  }

  /**
   * Resolves the source on every call. A null result from the module is rejected with a
   * NullPointerException carrying the fixed message, so callers always receive a provider.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTrialCountdown01Variable(trialCountdownSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrialCountdown01VariableProviderFactory create(FeedModule feedModule,
      Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    return new TrialCountdown01VariableProviderFactory(feedModule, trialCountdownSourceProvider);
  }
}
